/*
 * Adapts a Function0 callback so that calling the adapter always yields Unit, whatever the
 * callback itself returns.
 */
package app.playlist;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

/**
 * Wraps a callback and returns Unit from invoke().
 */
public final class UnitInvokeAdapter implements Function0 {

    /**
     * Selects a branch in invoke, but every case, default included, calls action exactly once and
     * returns Unit, so any id value behaves the same.
     */
    public final int kind;
    public final Function0 action;

    /**
     * Arguments arrive as callback first and id second, the reverse of the field order.
     */
    public UnitInvokeAdapter(Function0 callback, int id) {
        this.kind = id;
        this.action = callback;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: { action.invoke(); return Unit.INSTANCE; }
            case 1: { action.invoke(); return Unit.INSTANCE; }
            case 2: { action.invoke(); return Unit.INSTANCE; }
            case 3: { action.invoke(); return Unit.INSTANCE; }
            case 4: { action.invoke(); return Unit.INSTANCE; }
            case 5: { action.invoke(); return Unit.INSTANCE; }
            case 6: { action.invoke(); return Unit.INSTANCE; }
            case 7: { action.invoke(); return Unit.INSTANCE; }
            case 8: { action.invoke(); return Unit.INSTANCE; }
            case 9: { action.invoke(); return Unit.INSTANCE; }
            case 10: { action.invoke(); return Unit.INSTANCE; }
            case 11: { action.invoke(); return Unit.INSTANCE; }
            case 12: { action.invoke(); return Unit.INSTANCE; }
            case 13: { action.invoke(); return Unit.INSTANCE; }
            default: { action.invoke(); return Unit.INSTANCE; }
        }
    }
}
