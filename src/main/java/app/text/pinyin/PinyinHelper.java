/*
 * Converts single characters to pinyin strings through packed lookup tables, and converts whole
 * strings through PinyinJoiner. getPinyinIndex picks one of three tables by the character's offset
 * from 0x4E00, in bands of 7000. getPinyinCode rebuilds a 9-bit code from that table, and toPinyin
 * uses the code to index PinyinData.pinyinTable. The static options, extras and pinyinList fields
 * are shared state that convert reads on every call.
 */
package app.text.pinyin;

import java.util.List;

import lib.text.match.PinyinOptions;

public final class PinyinHelper {
    public static List<Object> pinyinList;
    public static PinyinExtras extras;
    public static PinyinOptions options;

    public static boolean isChinese(char c) {
        return c >= 19968 && c <= 40869 && getPinyinIndex(c) > 0 || '\u3007' == c;
    }

    public static String toPinyin(char c) {
        if (isChinese(c)) {
            if (c == 12295) {
                return "LING";
            } else {
                int pinyinIndex = getPinyinIndex(c);
                return PinyinData.pinyinTable[pinyinIndex];
            }
        } else {
            return String.valueOf(c);
        }
    }

    public static String convert(String text, String separator) {
        return PinyinJoiner.joinPinyin(text, options, pinyinList, separator, extras);
    }

    public static int getPinyinIndex(char ch) {
        int index = ch - 0x4E00;
        int lastIndex = 0;
        // Example: ch = 0x4E00 + 7005 gives index 7005, so table B is read at offset 5.
        if (index >= 0 && index < 7000) {
            lastIndex = getPinyinCode(PinyinTableA.bitmap, PinyinTableA.lowBytes, index);
        } else if (7000 <= index && index < 14000) {
            lastIndex = getPinyinCode(PinyinTableB.bitmap, PinyinTableB.lowBytes, index - 7000);
        } else {
            lastIndex = getPinyinCode(PinyinTableC.bitmap, PinyinTableC.lowBytes, index - 14000);
        }
        return lastIndex;
    }

    // The low eight bits come from the code table, the ninth bit from the bitmap.
    public static short getPinyinCode(byte[] bitmap, byte[] pinyin, int index) {
        short low = (short) ((pinyin[index]) & 0x00FF);
        // Index 10 reads bitmap byte 1 with bitMasks[2]; a set bit adds 0x100, so codes range from
        // 0 to 511.
        int highBit = (bitmap[(index / 8)]) & PinyinData.bitMasks[(index % 8)];
        if (highBit != 0) {
            low = (short) (low | 0x0100);
        }

        return low;
    }
}
