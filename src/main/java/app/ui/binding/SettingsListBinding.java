/*
 * Abstract data binding base that keeps ten of the seventeen views its constructor receives: an
 * icon, five row containers, a title, a description and two dividers.
 */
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
    public final XLinearLayout itemOne;

    @NonNull
    public final XLinearLayout itemTwo;

    @NonNull
    public final XLinearLayout itemThree;

    @NonNull
    public final XLinearLayout itemFour;

    @NonNull
    public final XLinearLayout itemFive;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descText;

    @NonNull
    public final View dividerOne;

    @NonNull
    public final View dividerTwo;

    public SettingsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconImage, XLinearLayout layoutOne, XLinearLayout layoutTwo, XLinearLayout
            layoutThree, XLinearLayout layoutFour, XLinearLayout layoutFive, TextView textOne,
            TextView titleText, TextView textTwo, TextView textThree, TextView textFour, TextView
            descText, View lineOne, View lineTwo, View dividerOne, View dividerTwo, View lineThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.itemOne = layoutOne;
        this.itemTwo = layoutTwo;
        this.itemThree = layoutThree;
        this.itemFour = layoutFour;
        this.itemFive = layoutFive;
        // Of the six text views, only titleText and descText are kept; textOne through textFour
        // are dropped.
        this.titleText = titleText;
        this.descText = descText;
        // Of the five plain views, only dividerOne and dividerTwo are stored. lineOne, lineTwo and
        // lineThree are dropped, so rows one to five are reachable through fields but those lines
        // are not.
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
    }
}
