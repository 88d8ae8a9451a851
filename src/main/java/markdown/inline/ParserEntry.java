package markdown.inline;

import wc.a_2;

/**
 * Pairs a parser with a mutable index.
 */
public final class ParserEntry {
    public final a_2 parser;
    public int index;

    public ParserEntry(a_2 parser, int index) {
        this.parser = parser;
        this.index = index;
    }
}
