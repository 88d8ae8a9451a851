/*
 * Wraps a stored Function0 in a new no-argument callback that calls it and returns Unit.INSTANCE.
 * The int $r8$classId only tells instances apart: every branch, the explicit cases 0 to 28 and the
 * default alike, forwards to the same stored callback. ViewModelScreen builds variants 0, 1 and 2
 * and keeps them remembered, so the wrapper's identity stays stable while the underlying callback
 * is unchanged.
 */
package app.actions;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;


public final class DelegatingAction implements Function0 {
    /**
     * Set once in the constructor and only read to pick a case.
     */
    public final int $r8$classId;
    public final Function0 action;

    /**
     * The callback is stored as given; only selector 18 tolerates a null one, and every other
     * selector throws NullPointerException on invoke if it is null.
     */
    public DelegatingAction(Function0 clickCallback, int i) {
        $r8$classId = i;
        action = clickCallback;
    }

    @Override
    public final Object invoke() {
        // All branches forward the same way, so editing one case changes behaviour only for
        // wrappers built with that selector number.
        switch ($r8$classId) {
            case 0: {
                Function0 callback = action;
                // The callback's own return value is dropped; the wrapper always returns Unit,
                // whatever the callback produced.
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 onRefreshActions = action;
                onRefreshActions.invoke();
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 onRetry = action;
                onRetry.invoke();
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 onBack = action;
                onBack.invoke();
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 onDismiss = action;
                onDismiss.invoke();
                return Unit.INSTANCE;
            }
            case 8: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 onPlay = action;
                onPlay.invoke();
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 onSubmit = action;
                onSubmit.invoke();
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 12: {
                Function0 signOut = action;
                signOut.invoke();
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 edit = action;
                edit.invoke();
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 onPressBack = action;
                onPressBack.invoke();
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 onContinue = action;
                onContinue.invoke();
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 onSetupCheckEmail = action;
                onSetupCheckEmail.invoke();
                return Unit.INSTANCE;
            }
            case 17: {
                Function0 onSignIn = action;
                onSignIn.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 dismiss = action;
                // Selector 18 is the only branch that checks for null, making a missing dismiss
                // callback a no-op that still returns Unit.
                if (dismiss != null) {
                    dismiss.invoke();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Function0 delete = action;
                delete.invoke();
                return Unit.INSTANCE;
            }
            case 20: {
                Function0 onDismiss2 = action;
                onDismiss2.invoke();
                return Unit.INSTANCE;
            }
            case 21: {
                Function0 onUpdate = action;
                onUpdate.invoke();
                return Unit.INSTANCE;
            }
            case 22: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 23: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 24: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 25: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            case 26: {
                Function0 reload = action;
                reload.invoke();
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 retry = action;
                retry.invoke();
                return Unit.INSTANCE;
            }
            case 28: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
            // Selector 29 and any other unlisted value, negatives included, reach this branch and
            // forward exactly as the numbered cases do.
            default: {
                Function0 callback = action;
                callback.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
