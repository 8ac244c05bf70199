/*
 * Member-less type that PinyinHelper stores and hands to PinyinJoiner.
 */
package app.text.pinyin;

public interface PinyinExtras {
}
