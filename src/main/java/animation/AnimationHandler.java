/*
 * Runs frame-by-frame animation callbacks on the thread that owns the handler, with one handler
 * per thread kept in a ThreadLocal. Each Choreographer frame callback walks the shared callback
 * list and runs every live callback, holding back any whose delayed start time has not yet passed.
 * It then compacts the slots that were nulled during the pass and reposts itself while any
 * callbacks remain. Callbacks leave the list by having their slot set to null and the dirty flag
 * raised, so the walk's indices never shift during a frame.
 */
package animation;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

public final class AnimationHandler {
    /**
     * Holds one instance per thread; callers create it on first use by calling get() and then
     * set().
     */
    public static final ThreadLocal<AnimationHandler> sAnimatorHandler = new ThreadLocal<>();
    public ChoreographerFrameCallbackProvider mProvider;
    /**
     * A callback listed here is skipped until the current uptime exceeds its stored start time.
     * After that its entry is removed and it runs like any other callback.
     */
    public final SimpleArrayMap<AnimationFrameCallback, Long> mDelayedCallbackStartTime = new SimpleArrayMap<>();
    public final ArrayList<AnimationFrameCallback> mAnimationCallbacks = new ArrayList<>();
    public final FrameCallbackScheduler mFrameCallbackScheduler = new FrameCallbackScheduler();
    /**
     * Set when a slot in mAnimationCallbacks is nulled; the frame callback removes the null slots
     * and clears this flag after its dispatch loop.
     */
    public boolean mListDirty = false;

    public abstract static class FrameCallbackProvider {
        public final FrameCallbackScheduler mFrameScheduler;

        public FrameCallbackProvider(FrameCallbackScheduler frameCallbackScheduler) {
            this.mFrameScheduler = frameCallbackScheduler;
        }
    }

    public static final class ChoreographerFrameCallbackProvider extends FrameCallbackProvider {
        public final Choreographer mChoreographer = Choreographer.getInstance();
        public final Choreographer.FrameCallback mChoreographerCallback = new Choreographer.FrameCallback() {
            @Override
            public final void doFrame(long frameTimeNanos) {
                // frameTime and currentTime both come from SystemClock.uptimeMillis, in
                // milliseconds; the frameTimeNanos argument is not read.
                long frameTime = SystemClock.uptimeMillis();
                AnimationHandler animationHandler = mFrameScheduler.getHandler();
                long currentTime = SystemClock.uptimeMillis();
                int i = 0;
                ArrayList<AnimationFrameCallback> callbacks;
                // The size is re-read on each pass, so callbacks appended during dispatch still
                // run in this frame, and slots nulled mid-pass are skipped by the null check.
                while (true) {
                    callbacks = animationHandler.mAnimationCallbacks;
                    if (i >= callbacks.size()) {
                        break;
                    }
                    AnimationFrameCallback callback = callbacks.get(i);
                    if (callback != null) {
                        SimpleArrayMap<AnimationFrameCallback, Long> startTimes = animationHandler.mDelayedCallbackStartTime;
                        Long startTime = startTimes.get(callback);
                        if (startTime != null) {
                            // The comparison is strict: with a start time of 1000 and a current
                            // time of 1000, the callback waits at least one more frame.
                            if (startTime < currentTime) {
                                startTimes.remove(callback);
                                callback.doAnimationFrame(frameTime);
                            }
                        } else {
                            callback.doAnimationFrame(frameTime);
                        }
                    }
                    i++;
                }
                if (animationHandler.mListDirty) {
                    // Walks backwards so that each removal does not shift the indices still to be
                    // checked.
                    for (int index = callbacks.size() - 1; index >= 0; index--) {
                        if (callbacks.get(index) == null) {
                            callbacks.remove(index);
                        }
                    }
                    animationHandler.mListDirty = false;
                }
                if (callbacks.size() > 0) {
                    // The provider is created lazily and then reused, so the callback reposted
                    // each frame is the one held by the handler's current provider.
                    if (animationHandler.mProvider == null) {
                        animationHandler.mProvider = new ChoreographerFrameCallbackProvider(animationHandler.mFrameCallbackScheduler);
                    }
                    ChoreographerFrameCallbackProvider provider = animationHandler.mProvider;
                    provider.mChoreographer.postFrameCallback(provider.mChoreographerCallback);
                }
            }
        };

        public ChoreographerFrameCallbackProvider(FrameCallbackScheduler frameCallbackScheduler) {
            super(frameCallbackScheduler);
        }
    }

    public final class FrameCallbackScheduler {
        // The handler whose callbacks this scheduler dispatches.
        AnimationHandler getHandler() {
            return AnimationHandler.this;
        }
    }

    public interface AnimationFrameCallback {
        boolean doAnimationFrame(long frameTime);
    }
}
