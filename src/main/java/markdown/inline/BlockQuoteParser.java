/*
 * Starts a block quote when the next non-space character is '>' and the indent is under 4.
 * Otherwise h returns null.
 */
package markdown.inline;

import P3.g_2;

public final class BlockQuoteParser extends wc.a_2 {
    public final uc.b_2 marker = new uc.b_2();

    @Override
    public final uc.a_2 e() {
        return this.marker;
    }

    @Override
    public final g_2 h(BlockParseState state) {
        int index = state.nextNonSpace;
        if (!isBlockQuoteStart(state, index)) {
            return null;
        } else {
            // Width of the consumed prefix. For example, column 0, indent 2 and "> x" give 2 + 1 =
            // 3 for the marker, plus 1 for the space, so 4.
            int pos = state.column + state.indent;
            int nextPos = index + 1;
            int cols = pos + 1;
            CharSequence line = state.line.a;
            // An optional space or tab after '>' belongs to the marker
            if (nextPos < line.length()) {
                char ch = line.charAt(nextPos);
                if (ch == '\t' || ch == ' ') ++cols;
            }
            return new g_2(-1, cols, false);
        }
    }

    public static boolean isBlockQuoteStart(BlockParseState state, int index) {
        CharSequence line = state.line.a;
        int cols = state.indent;
        // The index must also be inside the line, so an empty remainder never matches.
        return cols < 4 && index < line.length() && line.charAt(index) == '>';
    }
}
