/*
 * Computes the closed-form position and velocity of a damped spring after a given number of
 * milliseconds, working in displacement from mFinalPosition. The first computeState call checks
 * that a final position is set and caches the constants that depend on damping. Later calls reuse
 * those constants and choose the overdamped, critically damped or underdamped formula from
 * mDampingRatio. The result is written into one reused MassState, which the caller must read
 * before calling again.
 */
package animation;

public final class SpringForce {
    private static final double STIFFNESS_MEDIUM = 1500.0d;
    public double mValueThreshold;
    public double mVelocityThreshold;
    public double mGammaPlus;
    public double mGammaMinus;
    public double mDampedFreq;
    /**
     * The square root of the stiffness; with 1500 this is about 38.73 radians per second.
     */
    public double mNaturalFreq = Math.sqrt(STIFFNESS_MEDIUM);
    /**
     * The default ratio of 0.5 selects the underdamped branch.
     */
    public double mDampingRatio = 0.5d;
    /**
     * Once this is true, mGammaPlus, mGammaMinus and mDampedFreq are never recomputed, so later
     * changes to mDampingRatio or mNaturalFreq leave them stale for the branch that uses them.
     */
    public boolean mInitialized = false;
    /**
     * Double.MAX_VALUE marks an unset target; the first computeState call throws
     * IllegalStateException if it is still that value.
     */
    public double mFinalPosition;
    public final DynamicAnimation.MassState mTempState;

    public SpringForce() {
        this.mFinalPosition = Double.MAX_VALUE;
        this.mTempState = new DynamicAnimation.MassState();
    }

    public SpringForce(float finalPosition) {
        this.mTempState = new DynamicAnimation.MassState();
        this.mFinalPosition = finalPosition;
    }

    public final DynamicAnimation.MassState computeState(double lastDisplacement, double lastVelocity, long timeElapsed) {
        if (!this.mInitialized) {
            if (this.mFinalPosition == Double.MAX_VALUE) {
                throw new IllegalStateException("Error: Final position of the spring must be set before the animation starts");
            }
            double dampingRatio = this.mDampingRatio;
            if (dampingRatio > 1.0d) {
                double naturalFreq = this.mNaturalFreq;
                // These are the two real roots for a ratio above 1, computed as minus the ratio
                // times the frequency, plus or minus the frequency times the square root of (ratio
                // squared minus 1). Both are negative.
                this.mGammaPlus = Math.sqrt(dampingRatio * dampingRatio - 1.0d) * naturalFreq + -dampingRatio * naturalFreq;
                double ratio = this.mDampingRatio;
                double freq = this.mNaturalFreq;
                this.mGammaMinus = -ratio * freq - Math.sqrt(ratio * ratio - 1.0d) * freq;
            } else if (dampingRatio >= 0.0d && dampingRatio < 1.0d) {
                double naturalFreq = this.mNaturalFreq;
                // With the defaults this is the square root of (1 minus 0.25) times 38.73, which
                // is about 33.54.
                this.mDampedFreq = Math.sqrt(1.0d - dampingRatio * dampingRatio) * naturalFreq;
            }
            this.mInitialized = true;
        }
        // Converts milliseconds to seconds: a 16 ms frame gives 0.016.
        double deltaT = timeElapsed / 1000.0d;
        double displacement = lastDisplacement - this.mFinalPosition;
        double dampingRatio = this.mDampingRatio;
        double currentDisplacement;
        double currentVelocity;
        if (dampingRatio > 1.0d) {
            // Overdamped
            double gammaMinus = this.mGammaMinus;
            double gammaPlus = this.mGammaPlus;
            // The coefficients are chosen so that at time zero the two exponential terms add up to
            // the starting displacement and their derivatives add up to lastVelocity.
            double coeffA = displacement - (gammaMinus * displacement - lastVelocity) / (gammaMinus - gammaPlus);
            double coeffB = (displacement * gammaMinus - lastVelocity) / (gammaMinus - gammaPlus);
            double minusTerm = Math.pow(Math.E, gammaMinus * deltaT) * coeffA;
            currentDisplacement = Math.pow(Math.E, this.mGammaPlus * deltaT) * coeffB + minusTerm;
            double gammaMinus2 = this.mGammaMinus;
            double minusVelocityTerm = Math.pow(Math.E, gammaMinus2 * deltaT) * (coeffA * gammaMinus2);
            double gammaPlus2 = this.mGammaPlus;
            currentVelocity = Math.pow(Math.E, gammaPlus2 * deltaT) * (coeffB * gammaPlus2) + minusVelocityTerm;
        } else if (dampingRatio == 1.0d) {
            // Critically damped
            double naturalFreq = this.mNaturalFreq;
            // The critically damped motion is (displacement plus (frequency times displacement
            // plus velocity) times t), multiplied by e to the power (minus frequency times t). The
            // velocity is the derivative of that product.
            double coeffB = naturalFreq * displacement + lastVelocity;
            double coeffA = coeffB * deltaT + displacement;
            currentDisplacement = Math.pow(Math.E, -naturalFreq * deltaT) * coeffA;
            double decayed = Math.pow(Math.E, -this.mNaturalFreq * deltaT) * coeffA;
            double freq = this.mNaturalFreq;
            currentVelocity = Math.pow(Math.E, -freq * deltaT) * coeffB + decayed * -freq;
        } else {
            // Underdamped
            double inverseDampedFreq = 1.0d / this.mDampedFreq;
            double naturalFreq = this.mNaturalFreq;
            double sinCoeff = (dampingRatio * naturalFreq * displacement + lastVelocity) * inverseDampedFreq;
            // With the defaults, ratio times frequency is about 19.36, so over 0.016 s the
            // envelope falls to e to the power -0.31, about 0.73 of its previous amplitude.
            double decay = Math.pow(Math.E, -dampingRatio * naturalFreq * deltaT);
            double cosTerm = Math.cos(this.mDampedFreq * deltaT) * displacement;
            currentDisplacement = (Math.sin(this.mDampedFreq * deltaT) * sinCoeff + cosTerm) * decay;
            double freq = this.mNaturalFreq;
            double ratio = this.mDampingRatio;
            double velocityDecay = Math.pow(Math.E, -ratio * freq * deltaT);
            double dampedFreq = this.mDampedFreq;
            double sinTerm = Math.sin(dampedFreq * deltaT) * (-dampedFreq * displacement);
            double dampedFreq2 = this.mDampedFreq;
            // Applies the product rule: the derivative of the oscillation times the envelope, plus
            // minus ratio times frequency times the displacement, which accounts for the
            // envelope's own decay.
            currentVelocity = (Math.cos(dampedFreq2 * deltaT) * (sinCoeff * dampedFreq2) + sinTerm) * velocityDecay + -freq * currentDisplacement * ratio;
        }
        // The result is narrowed to float and stored in the shared mTempState, which every call
        // overwrites.
        float value = (float) (currentDisplacement + this.mFinalPosition);
        DynamicAnimation.MassState tempState = this.mTempState;
        tempState.mValue = value;
        tempState.mVelocity = (float) currentVelocity;
        return tempState;
    }
}
