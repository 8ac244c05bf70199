package app.text.pinyin;

// The codes of U+84B0 .. U+9FA5 (see PinyinData).
final class PinyinTableC {
    static final byte[] bitmap;
    static final byte[] lowBytes;

    static {
        byte[][] table = PinyinData.split(14000);
        bitmap = table[0];
        lowBytes = table[1];
    }
}
