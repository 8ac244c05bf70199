/*
 * Binds each CleanItem of a multitype list to an inflated row that shows its name, its size or a
 * not-found label, a type icon and a check mark. Tapping a row hands the item to the click
 * listener and then redraws the check mark from the item's selected state, so the listener owns
 * the selection toggle.
 */
package app.pellania.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fendelia.server.ctslink.R;

import app.ui.binding.ImageTextBaseBinding3;

import app.library.core.data.garbage.item.CleanItem;
import app.library.core.common.util.AppInstallChecker;
import app.library.core.common.listener.GarbageItemClickListener;
import com.drakeet.multitype.ItemViewBinder;

/**
 * 垃圾清理项列表的 Adapter
 */
public final class GarbageItemAdapter extends ItemViewBinder<CleanItem, BindingViewHolder<ImageTextBaseBinding3>> {
    public final Context context;
    public final GarbageItemClickListener<CleanItem> clickListener;

    public GarbageItemAdapter(Context context, GarbageItemClickListener<CleanItem> itemClickListener) {
        this.context = context;
        this.clickListener = itemClickListener;
    }

    @Override
    public BindingViewHolder<ImageTextBaseBinding3> onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent) {
        // Inflates with the adapter's own context rather than the passed inflater; attachToParent
        // is false because RecyclerView attaches the row itself.
        ImageTextBaseBinding3 dataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_wx_clean_item_layout, parent, false);
        return new BindingViewHolder<>(dataBinding.getRoot(), dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ImageTextBaseBinding3> holder, CleanItem item) {
        TextView tvTitle = holder.getBinding().secondText;
        tvTitle.setText(item.getName());
        // A size of zero or less shows the not-found string instead of a formatted size.
        if (item.getSize() > 0) {
            String sizeStr = AppInstallChecker.INSTANCE.formatSize(item.getSize(), false);
            TextView tvSize = holder.getBinding().firstText;
            tvSize.setText(context.getResources().getString(R.string.choose_size, sizeStr));
        } else {
            TextView tvSize = holder.getBinding().firstText;
            tvSize.setText(context.getResources().getString(R.string.un_found));
        }
        holder.getBinding().secondImage.setImageResource(getIconResource(item.getType()));
        ImageView ivChoose = holder.getBinding().firstImage;
        updateCheckIcon(ivChoose, item.isSelected());
        // A fresh listener is set on every bind, so a recycled row always acts on the item it
        // currently shows.
        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                clickListener.onItemClick(item);
                // Re-reads isSelected after the callback, so the icon shows whatever state the
                // listener left on the item.
                ImageView ivChoose2 = holder.getBinding().firstImage;
                updateCheckIcon(ivChoose2, item.isSelected());
            }
        });
    }

    public final void updateCheckIcon(ImageView ivChoose, boolean selected) {
        if (selected) {
            ivChoose.setImageResource(R.drawable.choose_item_selected);
        } else {
            ivChoose.setImageResource(R.drawable.choose_item_unselect);
        }
    }

    /** 按垃圾类型返回列表图标 */
    public final int getIconResource(int type) {
        // Maps type codes to drawables: 258 to ic_category_wx, 259 to ic_category_qq, 263 to
        // ic_category_mute, and any other value to awakening.
        if (type == 258) {
            return R.drawable.ic_category_wx;
        }
        if (type == 259) {
            return R.drawable.ic_category_qq;
        }
        if (type != 263) {
            return R.drawable.awakening;
        }
        return R.drawable.ic_category_mute;
    }
}
