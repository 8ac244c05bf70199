package app.text.pinyin;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import java.util.List;

import lib.text.match.PinyinOptions;
import lib.text.match.TextRange;

import org.junit.Test;

public class PinyinHelperTest {

    @Test
    public void convertsChineseToPinyinAndOrdersMatchRangesLongestFirst() {
        // 中 and 国 (index past 255) from the first table, 熊 from the second, 龙 from the third.
        assertEquals("ZHONG GUO XIONG LONG LING a", PinyinHelper.convert("中国熊龙〇a", " "));

        List<TextRange> ranges = new PinyinOptions("熊", "中", "中国").match("中国熊");
        Collections.sort(ranges, PinyinJoiner.comparator);
        assertEquals(3, ranges.size());
        assertEquals(0, ranges.get(0).getStart());
        assertEquals(2, ranges.get(0).getEnd());
        assertEquals(1, ranges.get(1).getEnd());
        assertEquals(2, ranges.get(2).getStart());
    }
}
