/*
 * Feeds a RecyclerView from one mixed list that holds AdsInstance and EquipInfo objects.
 * getItemViewType maps ads to type 2 and devices to type 1. onCreateViewHolder builds an
 * AdViewHolder for type 2 and an EquipViewHolder for every other type, and onBindViewHolder binds
 * an item only when it matches its holder. Ads are inserted with addAd, and the one at index 1 can
 * be taken out with removeSecondAd.
 */
package app.home.list;

import com.fendelia.server.ctslink.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ads.core.AdsInstance;

import app.ui.binding.FrameBinding2;
import app.ui.binding.GuidelineTextBinding;

import app.wifi.scan.data.model.EquipInfo;

import kotlin.jvm.internal.Intrinsics;

public final class HomeAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is shared by reference through getItems; changes made through that list
     * need a matching notify call from the caller.
     */
    public ArrayList<Object> items;

    public int getItemCount() {
        return this.items.size();
    }

    public int getItemViewType(int position) {
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mData[position]");
        if (item instanceof AdsInstance)
            return 2;
        else if (item instanceof EquipInfo)
            return 1;
        else
            return super.getItemViewType(position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "mData[position]");
        // A holder whose item is of the other type is left unbound and keeps its previous content.
        if (holder instanceof EquipViewHolder) {
            if (item instanceof EquipInfo)
                ((EquipViewHolder) holder).bind((EquipInfo) item);
        } else if (holder instanceof AdViewHolder) {
            if (item instanceof AdsInstance)
                ((AdViewHolder) holder).bindAd((AdsInstance) item);
        }
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 2) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.lbesec_item_ad_holder, parent, false);
            FrameBinding2 adBinding = (FrameBinding2) binding;
            Intrinsics.checkNotNullExpressionValue(adBinding, "binding");
            View root = adBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return new AdViewHolder(root, adBinding);
        } else {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.lbesec_item_scan_result, parent, false);
            GuidelineTextBinding equipBinding = (GuidelineTextBinding) binding;
            Intrinsics.checkNotNullExpressionValue(equipBinding, "binding");
            View root = equipBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            return new EquipViewHolder(root, equipBinding);
        }
    }

    public final void removeSecondAd() {
        // Needs at least two items. Only index 1 is checked, so an ad at any other position stays.
        if (this.items.size() <= 1)
            return;
        Object item = this.items.get(1);
        Intrinsics.checkNotNullExpressionValue(item, "mData[1]");
        if (item instanceof AdsInstance) {
            ((AdsInstance) item).recycle();
            this.items.remove(item);
            this.notifyDataSetChanged();
        }

    }


    public final void addAd(int index, AdsInstance ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        // index must lie between 0 and the current size; otherwise ArrayList throws
        // IndexOutOfBoundsException before any notify call.
        items.add(index, ads);
        notifyItemInserted(index);
    }

    public final ArrayList<Object> getItems() {
        return this.items;
    }

    public HomeAdapter() {
        super();
        this.items = new ArrayList<>();
    }
}
