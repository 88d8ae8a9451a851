/*
 * Carries resume state for SessionConfigRepository.fetchSessionConfiguration. It stores the
 * resumed result and state label, then re-enters that method with itself as the continuation.
 */
package coroutine.state;

import coroutines.Continuation;

import suspend.ContinuationImpl;

public final class SuspendContinuation
        extends ContinuationImpl {
    public SessionConfigRepository savedRepository;
    public int label;
    public Object result;
    public final /* synthetic */ SessionConfigRepository this$0;

    public SuspendContinuation(SessionConfigRepository repository, Continuation continuation) {
        super(continuation);
        this.this$0 = repository;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // Setting the sign bit marks this entry as a resumption, so the re-entered method can tell
        // it apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchSessionConfiguration(this);
    }
}
