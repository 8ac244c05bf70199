package lib.text.match;

/**
 * Where a word was found in a text: from start up to, not including, end.
 */
public class TextRange {
    private final int start;
    private final int end;

    public TextRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }
}
