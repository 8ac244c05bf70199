package app.text.pinyin;

// The codes of U+4E00 .. U+6957 (see PinyinData).
final class PinyinTableA {
    static final byte[] bitmap;
    static final byte[] lowBytes;

    static {
        byte[][] table = PinyinData.split(0);
        bitmap = table[0];
        lowBytes = table[1];
    }
}
