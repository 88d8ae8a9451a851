/*
 * Parser whose behaviour is chosen by kind. Kind 1 uses a z block and every other kind uses
 * uc.e_2. Kind 0 makes c and f return true, has h start at state.index, and does nothing in a.
 * Other kinds defer c and f to the superclass, and their h always returns null.
 */
package markdown.inline;

import uc.z;

import P3.g_2;

public final class DualKindParser extends wc.a_2 {
    public final uc.a_2 delegate;
    public final int kind;

    public DualKindParser(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.delegate = new z();
                break;
            default:
                this.delegate = new uc.e_2();
                break;
        }
    }

    private void noOp(vc.b_2 state) { return; }

    @Override
    public void a(vc.b_2 state) {
        switch (this.kind) {
            case 0:
                noOp(state);
                break;
        }
    }

    @Override
    public boolean c(uc.a_2 block) {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.c(block);
        }
    }

    @Override
    public final uc.a_2 e() {
        switch (this.kind) {
            case 0:
            default:
                return this.delegate;
            case 1:
                return this.delegate;
        }
    }

    @Override
    public boolean f() {
        switch (this.kind) {
            case 0:
                return true;
            default:
                return super.f();
        }
    }

    @Override
    public final g_2 h(BlockParseState state) {
        switch (this.kind) {
            case 0:
                // Kind 0 starts at the current index.
                return g_2.a(state.index);
            default:
                return null;
        }
    }
}
