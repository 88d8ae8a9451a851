/*
 * Continuation state for fetchShareLink. On resume it stores the result, sets the label's high bit
 * and calls fetchShareLink again, passing itself.
 */
package app.clip;

import suspend.ContinuationImpl;

public final class RetryableContinuation extends ContinuationImpl {

    public SongDetailViewModel capturedViewModel;
    public Object result;
    public int label;
    public final SongDetailViewModel viewModel;

    public RetryableContinuation(SongDetailViewModel songDetailViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = songDetailViewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the high bit of the label.
        this.label |= Integer.MIN_VALUE;
        // The null arguments are passed as-is; fetchShareLink receives this continuation along
        // with its stored result and label.
        return this.viewModel.fetchShareLink(null, null, this);
    }
}
