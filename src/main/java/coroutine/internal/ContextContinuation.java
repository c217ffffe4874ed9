/*
 * Continuation step that passes an explicit CoroutineContext to ContinuationImpl; on resume it
 * rethrows a failed result through throwOnFailure and otherwise returns the result unchanged.
 */
package coroutine.internal;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContextContinuation extends ContinuationImpl {
    public ContextContinuation(Continuation<Object> completion, CoroutineContext context) {
        super(completion, context);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
