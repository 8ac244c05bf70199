/*
 * Keeps ten views from a network-status layout in final fields for direct access: three constraint
 * layouts, five image views and two text views. Being abstract, it receives them through a
 * subclass's call to this constructor. Several fields take parameters with different names, so the
 * assignments are the guide to which view each field holds.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NetworkStatusBinding extends ViewDataBinding {

    @NonNull public final com.fendelia.server.ctslink.widget.XConstraintLayout cl1;
    @NonNull public final com.fendelia.server.ctslink.widget.XConstraintLayout cl2;
    @NonNull public final com.fendelia.server.ctslink.widget.XConstraintLayout speedLayout;
    @NonNull public final android.widget.ImageView wifiIcon;
    @NonNull public final android.widget.ImageView mobileIcon;
    @NonNull public final android.widget.ImageView checkIcon;
    @NonNull public final android.widget.ImageView ivVideo1;
    @NonNull public final android.widget.ImageView ivVideo2;
    @NonNull public final android.widget.TextView titleText;
    @NonNull public final android.widget.TextView usageText;
    public NetworkStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fendelia.server.ctslink.widget.XConstraintLayout wifiLayout
        , com.fendelia.server.ctslink.widget.XConstraintLayout mobileLayout
        , com.fendelia.server.ctslink.widget.XConstraintLayout speedLayout
        , android.widget.ImageView wifiIcon
        , android.widget.ImageView mobileIcon
        , android.widget.ImageView checkIcon
        , android.widget.ImageView signalIcon
        , android.widget.ImageView lockIcon
        , android.widget.TextView typeText
        , com.fendelia.server.ctslink.widget.XLinearLayout linearLayout
        , android.widget.TextView titleText
        , android.widget.TextView usageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // cl1 holds the wifiLayout argument and cl2 holds mobileLayout.
        this.cl1 = wifiLayout;
        this.cl2 = mobileLayout;
        this.speedLayout = speedLayout;
        this.wifiIcon = wifiIcon;
        this.mobileIcon = mobileIcon;
        this.checkIcon = checkIcon;
        // ivVideo1 takes signalIcon and ivVideo2 takes lockIcon.
        this.ivVideo1 = signalIcon;
        this.ivVideo2 = lockIcon;
        // titleText and usageText keep their parameter names.
        this.titleText = titleText;
        this.usageText = usageText;
    }
}
