/*
 * Animates a float property of a target object by stepping a spring simulation once per frame and
 * writing the result through a property accessor. As an AnimationHandler frame callback, each
 * doAnimationFrame call measures elapsed time, advances or snaps the spring, clamps the value,
 * pushes it to the target and notifies update listeners. When the spring settles, the animation
 * nulls its slot in the thread's handler, resets its frame timing and runs its end listeners. Both
 * listener lists tolerate null entries, which are skipped during a pass and pruned after it.
 */
package animation;

import android.view.View;

import java.util.ArrayList;

import property.FloatAccessor;

import props.AnimatedProperties;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> implements AnimationHandler.AnimationFrameCallback {
    /**
     * Ready-made adapters for common View properties; each casts the target to View, so using one
     * with a non-View target throws ClassCastException.
     */
    public static final FloatPropertyAdapter SCALE_X = new FloatPropertyAdapter() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getScaleX();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setScaleX(value);
        }
    };
    public static final FloatPropertyAdapter SCALE_Y = new FloatPropertyAdapter() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getScaleY();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setScaleY(value);
        }
    };
    public static final FloatPropertyAdapter ROTATION = new FloatPropertyAdapter() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotation();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotation(value);
        }
    };
    public static final FloatPropertyAdapter ROTATION_X = new FloatPropertyAdapter() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotationX();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotationX(value);
        }
    };
    public static final FloatPropertyAdapter ROTATION_Y = new FloatPropertyAdapter() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getRotationY();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setRotationY(value);
        }
    };
    public static final FloatPropertyAdapter ALPHA = new FloatPropertyAdapter() {
        @Override
        public final float getValue(Object object) {
            return ((View) object).getAlpha();
        }

        @Override
        public final void setValue(Object object, float value) {
            ((View) object).setAlpha(value);
        }
    };
    /**
     * Velocity in value units per second, matching SpringForce's conversion of elapsed
     * milliseconds to seconds.
     */
    public float mVelocity;
    /**
     * Starts at Float.MAX_VALUE; the first frame writes whatever value is held here to the target.
     */
    public float mValue;
    public boolean mStartValueIsSet;
    public boolean mRunning;
    /**
     * The lower clamp bound is the negative of Float.MAX_VALUE, so clamping only changes infinite
     * results.
     */
    public final float mMinValue;
    /**
     * Zero means no frame has been seen yet; doAnimationFrame treats the next frame as the first
     * one and resets this to zero when the animation ends.
     */
    public long mLastFrameTime;
    public final ArrayList<EndListener> mEndListeners;
    public final ArrayList<UpdateListener> mUpdateListeners;
    public final Object mTarget;
    public final FloatAccessor mProperty;
    public final float mMinVisibleChange;

    public DynamicAnimation(Object obj) {
        // Every instance animates AnimatedProperties.defaultProperty, because the constructor
        // takes no property argument.
        FloatAccessor property = AnimatedProperties.defaultProperty;
        this.mVelocity = 0.0f;
        this.mValue = Float.MAX_VALUE;
        this.mStartValueIsSet = false;
        this.mRunning = false;
        this.mMinValue = -3.4028235E38f;
        this.mLastFrameTime = 0L;
        this.mEndListeners = new ArrayList<>();
        this.mUpdateListeners = new ArrayList<>();
        this.mTarget = obj;
        this.mProperty = property;
        // Compares mProperty by identity against the View adapters: 0.1 for the rotation adapters,
        // 0.00390625 for alpha and scale, and 1.0 for a property that is none of them.
        if (this.mProperty == ROTATION || this.mProperty == ROTATION_X || this.mProperty == ROTATION_Y) {
            this.mMinVisibleChange = 0.1f;
        } else if (this.mProperty == ALPHA || this.mProperty == SCALE_X || this.mProperty == SCALE_Y) {
            this.mMinVisibleChange = 0.00390625f;
        } else {
            this.mMinVisibleChange = 1.0f;
        }
    }

    @Override
    public final boolean doAnimationFrame(long frameTime) {
        long lastFrameTime = this.mLastFrameTime;
        // On the first frame after a start or reset, the method only records the timestamp and
        // writes the current value, so the spring takes no time step; otherwise deltaT would be
        // the whole uptime.
        if (lastFrameTime == 0L) {
            this.mLastFrameTime = frameTime;
            setPropertyValue(this.mValue);
            return false;
        }
        long deltaT = frameTime - lastFrameTime;
        this.mLastFrameTime = frameTime;
        // The cast assumes the subclass is SpringAnimation; any other subclass throws
        // ClassCastException on its second frame.
        SpringAnimation springAnimation = (SpringAnimation) this;
        boolean z;
        // A snap jumps straight to the final position, applying a pending one first, then zeroes
        // velocity and ends the animation in this frame.
        if (springAnimation.mPendingSnap) {
            float f = springAnimation.mPendingFinalPosition;
            if (f != Float.MAX_VALUE) {
                springAnimation.mSpring.mFinalPosition = f;
                springAnimation.mPendingFinalPosition = Float.MAX_VALUE;
            }
            springAnimation.mValue = (float) springAnimation.mSpring.mFinalPosition;
            springAnimation.mVelocity = 0.0f;
            springAnimation.mPendingSnap = false;
            z = true;
        } else {
            MassState massState;
            // A final position changed mid-flight is blended in by spending half the step under
            // the old target and half under the new one. For example, deltaT 17 gives halfDeltaT 8
            // by integer division, so the two steps advance 16 ms in total.
            if (springAnimation.mPendingFinalPosition != Float.MAX_VALUE) {
                SpringForce springForce = springAnimation.mSpring;
                double previousFinalPosition = springForce.mFinalPosition;
                double value = springAnimation.mValue;
                double velocity = springAnimation.mVelocity;
                long halfDeltaT = deltaT / 2L;
                // computeState returns the spring's shared mTempState. Its fields become the next
                // call's arguments and are read before that call overwrites them.
                MassState halfState = springForce.computeState(value, velocity, halfDeltaT);
                SpringForce springForce2 = springAnimation.mSpring;
                springForce2.mFinalPosition = springAnimation.mPendingFinalPosition;
                springAnimation.mPendingFinalPosition = Float.MAX_VALUE;
                massState = springForce2.computeState(halfState.mValue, halfState.mVelocity, halfDeltaT);
            } else {
                massState = springAnimation.mSpring.computeState(springAnimation.mValue, springAnimation.mVelocity, deltaT);
            }
            springAnimation.mValue = massState.mValue;
            springAnimation.mVelocity = massState.mVelocity;
            // Clamps to the range from mMinValue to Float.MAX_VALUE before the settle test, so the
            // test sees the value that will be written.
            springAnimation.mValue = Math.max(springAnimation.mValue, springAnimation.mMinValue);
            float clampedValue = Math.min(springAnimation.mValue, Float.MAX_VALUE);
            springAnimation.mValue = clampedValue;
            float velocity = springAnimation.mVelocity;
            SpringForce spring = springAnimation.mSpring;
            // The spring counts as settled only when the absolute velocity is below the velocity
            // threshold and the distance to the final position is below the value threshold. In
            // that case the value snaps exactly to the final position and the velocity to zero.
            if (!(Math.abs(velocity) < spring.mVelocityThreshold) || !(Math.abs(clampedValue - ((float) spring.mFinalPosition)) < spring.mValueThreshold)) {
                z = false;
            } else {
                springAnimation.mValue = (float) springAnimation.mSpring.mFinalPosition;
                springAnimation.mVelocity = 0.0f;
                z = true;
            }
        }
        // Clamped again because the snap branch skips the clamp above.
        this.mValue = Math.min(this.mValue, Float.MAX_VALUE);
        float value = Math.max(this.mValue, this.mMinValue);
        this.mValue = value;
        setPropertyValue(value);
        if (z) {
            this.mRunning = false;
            // Uses the calling thread's handler, creating one first if this thread has none.
            ThreadLocal<AnimationHandler> handlers = AnimationHandler.sAnimatorHandler;
            if (handlers.get() == null) {
                handlers.set(new AnimationHandler());
            }
            AnimationHandler animationHandler = handlers.get();
            animationHandler.mDelayedCallbackStartTime.remove(this);
            ArrayList<AnimationHandler.AnimationFrameCallback> arrayList = animationHandler.mAnimationCallbacks;
            int index = arrayList.indexOf(this);
            if (index >= 0) {
                // The slot is nulled rather than removed, so a dispatch loop running in the
                // handler keeps valid indices; the dirty flag asks the frame callback to compact
                // the list afterwards.
                arrayList.set(index, null);
                animationHandler.mListDirty = true;
            }
            // Resetting these makes the next start behave like a fresh one, whose first frame only
            // records the time.
            this.mLastFrameTime = 0L;
            this.mStartValueIsSet = false;
            int i = 0;
            ArrayList<EndListener> endListeners;
            while (true) {
                endListeners = this.mEndListeners;
                if (i >= endListeners.size()) {
                    break;
                }
                if (endListeners.get(i) != null) {
                    endListeners.get(i).onAnimationEnd();
                }
                i++;
            }
            // Prunes null listener slots after notification, walking backwards so that removals
            // don't shift unchecked indices.
            for (int size = endListeners.size() - 1; size >= 0; size--) {
                if (endListeners.get(size) == null) {
                    endListeners.remove(size);
                }
            }
        }
        return z;
    }

    /**
     * Writes the value to the target through mProperty, then notifies the update listeners; it is
     * called every frame, including the first.
     */
    public final void setPropertyValue(float f) {
        this.mProperty.setValue(this.mTarget, f);
        int i = 0;
        while (true) {
            ArrayList<UpdateListener> arrayList = this.mUpdateListeners;
            if (i < arrayList.size()) {
                if (arrayList.get(i) != null) {
                    arrayList.get(i).onAnimationUpdate();
                }
                i++;
            } else {
                // Uses the same compaction as the end listeners: null entries left during
                // notification are removed starting from the back.
                int size = arrayList.size() - 1;
                for (int i2 = size; i2 >= 0; i2--) {
                    if (arrayList.get(i2) == null) {
                        arrayList.remove(i2);
                    }
                }
                return;
            }
        }
    }

    public interface UpdateListener {
        void onAnimationUpdate();
    }

    public interface EndListener {
        void onAnimationEnd();
    }

    /**
     * A mutable pair of value and velocity. SpringForce hands back one shared instance, so callers
     * must read its fields before the next computeState call.
     */
    public static final class MassState {
        public float mValue;
        public float mVelocity;
    }

    public abstract static class FloatPropertyAdapter extends FloatAccessor {
        public FloatPropertyAdapter() {
            super(0);
        }
    }
}
