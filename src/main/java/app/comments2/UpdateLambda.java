/*
 * Click handler that rewrites CommentViewModel.state through a compareAndSet retry loop. Mode 0
 * uses the copy mask 16351; any other mode uses 8191. Both modes pass false, false and null for
 * every argument, so they differ only in the mask. It always returns Unit.
 */
package app.comments2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class UpdateLambda implements Function0 {

    public final int mode;

    public final CommentViewModel comments;

    public UpdateLambda(CommentViewModel comments, int i) {
        this.mode = i;
        this.comments = comments;
    }

    @Override
    public final Object invoke() {
        CommentsUiState state$iv$iv$iv$iv;
        MutableStateFlow $this$update$iv$iv$iv;
        Object prev$iv$iv$iv$iv;
        Object next$iv$iv$iv$iv;

        switch (this.mode) {

            case 0:
                // The flow and its current value are read again on each pass. A concurrent update
                // between getValue and compareAndSet therefore makes the loop recompute from the
                // newer state instead of overwriting it.
                while (true) {
                    $this$update$iv$iv$iv = comments.state;
                    prev$iv$iv$iv$iv = $this$update$iv$iv$iv.getValue();
                    state$iv$iv$iv$iv = (CommentsUiState) prev$iv$iv$iv$iv;
                    // A successful compareAndSet publishes this copy and ends the loop; a failed
                    // one repeats it.
                    next$iv$iv$iv$iv = CommentsUiState.copy(state$iv$iv$iv$iv, false, false, null, null, null, false, null, null, null, null, null, null, null, null, 16351);
                    if ($this$update$iv$iv$iv.compareAndSet(prev$iv$iv$iv$iv, next$iv$iv$iv$iv)) {
                        break;
                    }
                }
                break;


            // Any mode other than 0 lands here, including negative values.
            default:
                while (true) {
                    $this$update$iv$iv$iv = comments.state;
                    prev$iv$iv$iv$iv = $this$update$iv$iv$iv.getValue();
                    state$iv$iv$iv$iv = (CommentsUiState) prev$iv$iv$iv$iv;
                    next$iv$iv$iv$iv = CommentsUiState.copy(state$iv$iv$iv$iv, false, false, null, null, null, false, null, null, null, null, null, null, null, null, 8191);
                    if ($this$update$iv$iv$iv.compareAndSet(prev$iv$iv$iv$iv, next$iv$iv$iv$iv)) {
                        break;
                    }
                }
                break;


        }
        return Unit.INSTANCE;


    }

}
