package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class SettingsListBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final XLinearLayout llCheckUpdate;

    @NonNull
    public final XLinearLayout itemTwo;

    @NonNull
    public final XLinearLayout itemThree;

    @NonNull
    public final XLinearLayout itemFour;

    @NonNull
    public final XLinearLayout llUseSetting;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View viewLine3;

    @NonNull
    public final View viewLine4;

    /**
     * Only ten of the twenty views passed in are kept. textOne, textTwo, textThree, textFour,
     * lineOne, lineTwo and lineThree are dropped. titleText is the second TextView argument and
     * descText the sixth, so subclasses must keep this order.
     */
    public SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, XLinearLayout layoutOne, XLinearLayout layoutTwo, XLinearLayout
            layoutThree, XLinearLayout layoutFour, XLinearLayout layoutFive, TextView textOne,
            TextView titleText, TextView textTwo, TextView textThree, TextView textFour, TextView
            descText, View lineOne, View lineTwo, View dividerOne, View dividerTwo, View lineThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.llCheckUpdate = layoutOne;
        this.itemTwo = layoutTwo;
        this.itemThree = layoutThree;
        this.itemFour = layoutFour;
        this.llUseSetting = layoutFive;
        this.titleText = titleText;
        this.descText = descText;
        this.viewLine3 = dividerOne;
        this.viewLine4 = dividerTwo;
    }
}
