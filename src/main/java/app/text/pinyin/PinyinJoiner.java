/*
 * Turns a string into pinyin by converting each character with PinyinHelper.toPinyin and putting
 * the separator between the results. It also supplies a comparator for ordering TextRange values,
 * built once in the static initializer and shared through a public field.
 */
package app.text.pinyin;

import java.util.Comparator;
import java.util.List;

import lib.text.match.PinyinOptions;
import lib.text.match.TextRange;

public final class PinyinJoiner {
    public static final RangeComparator comparator;

    static {

        RangeComparator instance = new RangeComparator();
        comparator = instance;
    }

    public static String joinPinyin(String text, PinyinOptions options, List<Object> pinyinList, String separator, PinyinExtras extras) {

        String result;
        StringBuffer joined;
        // Null or empty text is returned unchanged, so null in gives null out.
        if (text != null && text.length() != 0) {
            if (options != null && extras != null) {
                options.match(text);
                throw null;
            } else {
                joined = new StringBuffer();

                // The separator goes only between characters, so "ab" with "-" gives "a-b" with no
                // trailing separator; characters without pinyin pass through as themselves.
                for (int i = 0; i < text.length(); i++) {
                    joined.append(PinyinHelper.toPinyin(text.charAt(i)));
                    if (i != text.length() - 1) {
                        joined.append(separator);
                    }
                }
                result = joined.toString();
            }
        } else {
            result = text;
        }
        return result;
    }

    /**
     * Orders ranges by start, ascending; when starts are equal the larger end comes first, so
     * (2,5) sorts before (2,3), and identical ranges compare as 0.
     */
    public static final class RangeComparator implements Comparator<TextRange> {
        public int compare(TextRange r1, TextRange r2) {
            int order = 0;
            if (r1.getStart() == r2.getStart()) {
                if (r1.getEnd() < r2.getEnd()) {
                    order = 1;
                } else if (r1.getEnd() != r2.getEnd()) {
                    order = -1;
                }
                return order;
            } else {
                if (r1.getStart() < r2.getStart()) {
                    order = -1;
                } else if (r1.getStart() != r2.getStart()) {
                    order = 1;
                }
                return order;
            }
        }
    }
}
