/*
 * Feeds two news items, parsed from JSON by NewsDataApiManager.INSTANCE.parse, into
 * NewsListAdapter, so the parser and the adapter run together. It checks the view type of each
 * position, the texts and visibilities each holder shows once bound, and that a row tap hands the
 * bound item to the listener. ClickThrottle's shared static time is reset before the taps, so the
 * first tap counts. The second tap follows at once and is expected to be dropped.
 */
package app.clean.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.module.outside.NewsDataApiManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import news.NewsItem;

/** The floating news card's rows: one picture or several, read count, age, tap. */
@RunWith(RobolectricTestRunner.class)
public class NewsListAdapterTest {

    @Test
    public void rowsShowTheNewsAndHandOnTheTappedItem() {
        Context context = RuntimeEnvironment.getApplication();
        // The extra five seconds past the two-hour mark keep the expected age text from sitting on
        // the boundary while the test runs.
        long twoHoursAgo = System.currentTimeMillis() - 2 * 3600 * 1000L - 5000;
        List<NewsItem> items = NewsDataApiManager.INSTANCE.parse(
                "[{\"title\":\"Park opens\",\"link\":\"l1\",\"read_count\":834,\"timestamp\":" + twoHoursAgo + ",\"type\":1},"
                        + "{\"title\":\"Phone tips\",\"link\":\"l2\",\"read_count\":5,\"timestamp\":0,\"type\":3,"
                        + "\"images\":[\"a\",\"b\",\"c\"]}]");
        NewsListAdapter adapter = new NewsListAdapter(context);
        adapter.setData(items);
        // A one-element array lets the lambda record the tapped item, because a captured local
        // must be effectively final.
        NewsItem[] tapped = {null};
        adapter.setItemListener(item -> tapped[0] = item);
        // These view types are the numbers later passed to onCreateViewHolder, so the holder casts
        // below rely on them.
        assertEquals(4, adapter.getItemViewType(0));
        assertEquals(6, adapter.getItemViewType(1));

        FrameLayout parent = new FrameLayout(context);
        NewsListAdapter.SingleImageHolder single =
                (NewsListAdapter.SingleImageHolder) adapter.onCreateViewHolder(parent, 4);
        adapter.onBindViewHolder(single, 0);
        assertEquals("Park opens", single.binding.descView.getText().toString());
        assertEquals("834 reads", single.binding.subtitleView.getText().toString());
        assertEquals("2小时前", single.binding.titleView.getText().toString());
        assertEquals(View.GONE, single.binding.iconView.getVisibility());

        RecyclerView.ViewHolder multi = adapter.onCreateViewHolder(parent, 6);
        adapter.onBindViewHolder(multi, 1);
        NewsListAdapter.MultiImageHolder pictures = (NewsListAdapter.MultiImageHolder) multi;
        assertEquals("Phone tips", pictures.binding.mTextThird.getText().toString());
        assertEquals(View.VISIBLE, pictures.binding.mGroup.getVisibility());

        // Zeroing the shared static time makes the first tap count whatever ran earlier. The
        // second tap comes straight after, inside the throttle window.
        ClickThrottle.lastClickTime = 0;
        single.itemView.performClick();
        assertSame(items.get(0), tapped[0]);
        // A second tap within 500 ms is dropped.
        tapped[0] = null;
        pictures.itemView.performClick();
        assertEquals(null, tapped[0]);
    }
}
