/*
 * Feeds a RecyclerView of news items, using a multi-picture row for items of type 3 and a
 * single-picture row for all others. setData replaces the adapter's own list and redraws it. Each
 * holder's bind fills the article title, a read-count line from suffix_read and a label from
 * formatRelativeTime, and loads images through Glide. Row clicks pass ClickThrottle's shared
 * window first and then reach itemListener with the item last bound to that holder.
 */
package app.clean.viewmodel;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.MainThread;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.fendelia.server.ctslink.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.ext.util.ViewExtKt;
import app.ui.binding.BaseWeatherBinding;
import app.ui.binding.WeatherCardBaseBinding;
import news.NewsItem;

public final class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Optional; while it is null, row clicks are dropped.
     */
    public ItemClickListener itemListener;

    /**
     * Adapter-owned copy of the rows, replaced as a whole by setData.
     */
    public final List<NewsItem> items = new ArrayList<>();

    public final LayoutInflater inflater;

    public NewsListAdapter(Context cxt) {
        super();
        this.inflater = LayoutInflater.from(cxt);
    }

    public final void setItemListener(ItemClickListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Seconds since timestamp pick the largest unit they exceed, with 365-day years and truncating
     * division. For example, 5400 seconds gives 1 hour and exactly 60 seconds gives 60 seconds. A
     * gap of 1 second or less, or a future timestamp, gives the just-now label.
     */
    public final String formatRelativeTime(long timestamp) {
        String label;
        Calendar mCalendar = Calendar.getInstance();
        long timeDiff = (mCalendar.getTimeInMillis() - new Date(timestamp).getTime()) / 1000;
        if (timeDiff > 31536000) {
            label = String.valueOf(timeDiff / 31536000) + "年前";
        } else if (timeDiff > 86400) {
            label = String.valueOf(timeDiff / 86400) + "天前";
        } else if (timeDiff > 3600) {
            label = String.valueOf(timeDiff / 3600) + "小时前";
        } else if (timeDiff > 60) {
            label = String.valueOf(timeDiff / 60) + "分前";
        } else if (timeDiff > 1) {
            label = String.valueOf(timeDiff) + "秒前";
        } else {
            label = "刚刚";
        }
        return label;
    }

    public final boolean isEmpty() {
        return this.items.isEmpty();
    }

    @MainThread
    public final void setData(List<NewsItem> data) {
        // Copies the entries, so later changes to the caller's list do not reach the adapter; a
        // null list throws from addAll.
        this.items.clear();
        this.items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the end get the default type, which onCreateViewHolder treats as a
        // single-image row.
        if (position >= getItemCount()) {
            return super.getItemViewType(position);
        }
        // Item type 3 maps to view type 6 (multi-picture layout); any other type maps to 4 (normal
        // layout).
        return this.items.get(position).type == 3 ? 6 : 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A stale position binds nothing and leaves the holder as it was.
        if (position >= getItemCount()) {
            return;
        }
        if (holder instanceof SingleImageHolder) {
            ((SingleImageHolder) holder).bind(this.items.get(position));
        } else if (holder instanceof MultiImageHolder) {
            ((MultiImageHolder) holder).bind(this.items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only view type 6 gets the multi-picture layout; every other value falls through to the
        // normal one.
        if (viewType == 6) {
            WeatherCardBaseBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.lbesec_item_floating_news_expansion_multi_pic_layout, parent, false);
            return new MultiImageHolder(binding);
        }
        BaseWeatherBinding binding = DataBindingUtil.inflate(this.inflater, R.layout.lbesec_item_floating_news_expansion_normal_layout, parent, false);
        return new SingleImageHolder(binding);
    }

    public final class SingleImageHolder extends RecyclerView.ViewHolder {
        /**
         * Set by bind and read at click time, so a recycled holder reports its current item, and
         * one never bound ignores clicks.
         */
        public NewsItem item;

        public final BaseWeatherBinding binding;

        public SingleImageHolder(BaseWeatherBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The 500 ms window is shared app-wide, so a click here also blocks other
                    // throttled clicks for that time.
                    if (!ClickThrottle.isClickAllowed()) {
                        return;
                    }
                    NewsItem clicked = item;
                    if (clicked != null) {
                        ItemClickListener listener = itemListener;
                        if (listener != null) {
                            listener.onItemClick(clicked);
                        }
                    }
                }
            });
        }

        public final void bind(NewsItem item) {
            this.item = item;
            View root = this.binding.getRoot();
            Resources resources = root.getResources();
            this.binding.descView.setText(item.artTitle);
            this.binding.subtitleView.setText(resources.getString(R.string.suffix_read, item.readCount));
            this.binding.titleView.setText(NewsListAdapter.this.formatRelativeTime(item.timestamp));
            String[] imageUrls = item.imageUrl;
            // A null or empty array hides the icon; otherwise it is made visible again, since a
            // recycled holder may have hidden it.
            if (imageUrls == null || imageUrls.length == 0) {
                ViewExtKt.beGone(this.binding.iconView);
                return;
            }
            ViewExtKt.beVisible(this.binding.iconView);
            // This layout shows only the first URL.
            Glide.with(this.binding.iconView).load(item.imageUrl[0]).placeholder(R.drawable.news_image_placeholder).into(this.binding.iconView);
        }
    }

    public final class MultiImageHolder extends RecyclerView.ViewHolder {
        public NewsItem item;

        public final WeatherCardBaseBinding binding;

        public MultiImageHolder(WeatherCardBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (!ClickThrottle.isClickAllowed()) {
                        return;
                    }
                    NewsItem clicked = item;
                    if (clicked != null) {
                        ItemClickListener listener = itemListener;
                        if (listener != null) {
                            listener.onItemClick(clicked);
                        }
                    }
                }
            });
        }

        public final void bind(NewsItem item) {
            this.item = item;
            View root = this.binding.getRoot();
            Resources resources = root.getResources();
            this.binding.mTextThird.setText(item.artTitle);
            this.binding.mTextSecond.setText(resources.getString(R.string.suffix_read, item.readCount));
            this.binding.mTextFirst.setText(NewsListAdapter.this.formatRelativeTime(item.timestamp));
            // A null or empty URL array hides the whole image group.
            if (item.imageUrl == null || item.imageUrl.length == 0) {
                ViewExtKt.beGone(this.binding.mGroup);
                return;
            }
            ViewExtKt.beVisible(this.binding.mGroup);
            int index = 0;
            String[] imageUrls = item.imageUrl;
            // Clears the second and third views so a recycled holder keeps no images from an item
            // with more URLs. The first view needs no clear, because at least one URL exists here
            // and it is always reloaded.
            Glide.with(this.binding.mImageSecond).clear(this.binding.mImageSecond);
            Glide.with(this.binding.mImageThird).clear(this.binding.mImageThird);
            // Index 0 goes to mImageFirst, index 1 to mImageThird and every later index to
            // mImageSecond. With four URLs, the fourth is the last load into mImageSecond.
            for (String url : imageUrls) {
                if (index != 0) {
                    if (index != 1) {
                        Glide.with(this.binding.mImageSecond).load(url).placeholder(R.drawable.news_image_placeholder).into(this.binding.mImageSecond);
                    } else {
                        Glide.with(this.binding.mImageThird).load(url).placeholder(R.drawable.news_image_placeholder).into(this.binding.mImageThird);
                    }
                } else {
                    Glide.with(this.binding.mImageFirst).load(url).placeholder(R.drawable.news_image_placeholder).into(this.binding.mImageFirst);
                }
                index++;
            }
        }
    }
}
