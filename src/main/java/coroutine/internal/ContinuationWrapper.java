/*
 * Like ContextContinuation, but built on RestrictedContinuationImpl with no context argument;
 * invokeSuspend rethrows a failure and otherwise returns the result as is.
 */
package coroutine.internal;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;

public final class ContinuationWrapper extends RestrictedContinuationImpl {
    public ContinuationWrapper(Continuation<Object> completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
