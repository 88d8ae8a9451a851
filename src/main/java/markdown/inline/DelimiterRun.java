/*
 * A run of delimiter nodes that share one character and carry open and close flags. Runs are
 * linked through previous and next. takeFirst and takeLast return subList views of nodes for
 * lengths from 1 to the current size.
 */
package markdown.inline;

import java.util.ArrayList;
import java.util.List;

public final class DelimiterRun {
    public final boolean canClose;
    public final boolean canOpen;
    public final char delimiterChar;
    public final int length;
    public final ArrayList nodes;
    public DelimiterRun next;
    public DelimiterRun previous;

    public DelimiterRun(ArrayList nodes, char delimiterChar, boolean canOpen, boolean canClose, DelimiterRun previous) {
        this.nodes = nodes;
        this.delimiterChar = delimiterChar;
        this.canOpen = canOpen;
        this.canClose = canClose;
        this.previous = previous;

        // Fixed at construction, so later changes to nodes do not update it.
        this.length = nodes.size();
    }

    public final List takeFirst(int length) {
        if (length < 1 || length > this.nodes.size()) {
            throw new IllegalArgumentException("length must be between 1 and " + this.nodes.size() + ", was " + length);
        }
        return this.nodes.subList(0, length);
    }

    /**
     * For example, with three nodes, takeLast(2) returns the view of indices 1 and 2, and
     * takeLast(0) throws.
     */
    public final List takeLast(int length) {
        if (length < 1 || length > this.nodes.size()) {
            throw new IllegalArgumentException("length must be between 1 and " + this.nodes.size() + ", was " + length);
        }
        return this.nodes.subList(this.nodes.size() - length, this.nodes.size());
    }
}
