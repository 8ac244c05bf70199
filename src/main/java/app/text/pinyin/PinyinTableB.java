package app.text.pinyin;

// The codes of U+6958 .. U+84AF (see PinyinData).
final class PinyinTableB {
    static final byte[] bitmap;
    static final byte[] lowBytes;

    static {
        byte[][] table = PinyinData.split(7000);
        bitmap = table[0];
        lowBytes = table[1];
    }
}
