/*
 * Holds an icon and a title text for a layout binding; a subclass passes in the views and the
 * constructor stores iconImage as icon and titleText as tvTitle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTitleBinding3 extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView tvTitle;

    public IconTitleBinding3(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = iconImage;
        this.tvTitle = titleText;
    }

}
