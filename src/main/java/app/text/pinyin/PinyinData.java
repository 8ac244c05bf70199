package app.text.pinyin;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The pinyin tables that PinyinHelper reads, built once from pinyin4j's data: pinyinTable holds
 * each toneless reading once (index 0 is no reading), and codes[i] is the index of the first
 * reading of U+4E00 + i, which PinyinTableA, B and C split into low bytes and a ninth-bit bitmap.
 */
final class PinyinData {
    static final byte[] bitMasks = {1, 2, 4, 8, 16, 32, 64, (byte) 128};
    static final String[] pinyinTable;
    private static final short[] codes = new short[40869 - 19968 + 1];

    static {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        List<String> table = new ArrayList<>();
        table.add("");
        Map<String, Short> indexes = new HashMap<>();
        try {
            for (int i = 0; i < codes.length; i++) {
                String[] readings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray((char) (19968 + i), format);
                if (readings != null && readings.length > 0) {
                    Short index = indexes.get(readings[0]);
                    if (index == null) {
                        index = (short) table.size();
                        indexes.put(readings[0], index);
                        table.add(readings[0]);
                    }
                    codes[i] = index;
                }
            }
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            throw new IllegalStateException(e);
        }
        pinyinTable = table.toArray(new String[0]);
    }

    // Up to 7000 codes from the given offset, as {bitmap, lowBytes}.
    static byte[][] split(int from) {
        int count = Math.min(7000, codes.length - from);
        byte[] bitmap = new byte[(count + 7) / 8];
        byte[] lowBytes = new byte[count];
        for (int i = 0; i < count; i++) {
            lowBytes[i] = (byte) codes[from + i];
            if ((codes[from + i] & 0x0100) != 0) {
                bitmap[i / 8] |= bitMasks[i % 8];
            }
        }
        return new byte[][]{bitmap, lowBytes};
    }
}
