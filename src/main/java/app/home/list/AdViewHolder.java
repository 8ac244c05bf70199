/*
 * Holds one ad row. bindAd attaches the ad's view to the row's frame container the first time the
 * holder is bound, and registers a callback that recycles the ad when it closes.
 */
package app.home.list;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenralix.uniads.UniAds;

import app.ads.core.AdEventCallback;
import app.ads.core.AdsInstance;

import app.ui.binding.FrameBinding2;

import kotlin.jvm.internal.Intrinsics;

public final class AdViewHolder
        extends RecyclerView.ViewHolder {

    public FrameBinding2 binding;

    public AdViewHolder(View item, FrameBinding2 b) {
        super(item);
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(b, "b");
        binding = b;
    }

    public final void bindAd(AdsInstance ads) {
        Intrinsics.checkNotNullParameter(ads, "ads");
        FrameLayout container = binding.adContainer;
        Intrinsics.checkNotNullExpressionValue(container, "binding.adContainer");
        int childCount = container.getChildCount();
        // A container that already has a child keeps its first ad, so rebinding a reused holder
        // with another AdsInstance neither adds that ad's view nor sets its callback.
        if (childCount <= 0) {
            ads.setEventCallback(new AdEventCallback() {
                @Override
                public void onAdClosed(UniAds uniAds) {
                    // Only the close event is handled; shown and click events are ignored.
                    if (uniAds != null)
                        uniAds.recycle();
                }

                @Override
                public void onAdShown(UniAds uniAds) {
                }

                @Override
                public void onAdClicked(UniAds uniAds) {
                }
            });
            binding.adContainer.addView(ads.getView());
        }
    }
}
