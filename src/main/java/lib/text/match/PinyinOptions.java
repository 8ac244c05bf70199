package lib.text.match;

import java.util.ArrayList;
import java.util.List;

/**
 * The dictionary words to look for in a text before it is turned into pinyin.
 */
public class PinyinOptions {
    private final String[] words;

    public PinyinOptions(String... words) {
        this.words = words;
    }

    /**
     * Every place where a word occurs in the text, overlapping ones included, in no set order.
     */
    public List<TextRange> match(String text) {
        List<TextRange> ranges = new ArrayList<>();
        for (String word : words) {
            for (int i = text.indexOf(word); i >= 0 && !word.isEmpty(); i = text.indexOf(word, i + 1)) {
                ranges.add(new TextRange(i, i + word.length()));
            }
        }
        return ranges;
    }
}
