/*
 * Abstract ViewDataBinding base for a panel built on an XConstraintLayout. The constructor passes
 * its first three arguments to ViewDataBinding and stores the root layout, three image views and
 * four text views as public final fields. Argument names and field names differ, so the
 * assignments in the constructor body are the reference for which view each field holds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class BasePanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView1;
    @NonNull
    public final ImageView iconView2;
    @NonNull
    public final ImageView iconView3;
    @NonNull
    public final XConstraintLayout rootLayout;
    @NonNull
    public final TextView titleButton;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView1;
    public BasePanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XConstraintLayout rootLayout
        , ImageView iconButtonView
        , ImageView iconButtonView2
        , ImageView iconView
        , XLinearLayout buttonLayout
        , TextView tv3
        , TextView tv2
        , TextView titleButton
        , TextView textView1
        ) {
            super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        // The image views map by position: iconButtonView to iconView1, iconButtonView2 to
        // iconView2, and iconView to iconView3.
        this.iconView1 = iconButtonView;
        this.iconView2 = iconButtonView2;
        this.iconView3 = iconView;
        this.titleButton = titleButton;
        this.textView3 = tv3;
        this.textView2 = tv2;
        this.textView1 = textView1;
    }
}
