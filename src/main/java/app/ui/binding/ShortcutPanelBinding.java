/*
 * Abstract binding base for a panel with a frame, three images, a linear layout and two text
 * views; the constructor takes thirteen views and keeps seven as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class ShortcutPanelBinding extends ViewDataBinding {
    @NonNull
    public final XFrameLayout flAdsContainer;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final ImageView ivCenter;
    @NonNull
    public final XLinearLayout llAdLogo;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvTime;

    /**
     * Of the two XFrameLayout arguments, _frame becomes flAdsContainer and _huge is dropped; _tv,
     * the first TextView, becomes tvDate, so the text arguments must arrive in this order.
     */
    public ShortcutPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XConstraintLayout _all
        , XFrameLayout _frame
        , ImageView _left
        , ImageView _right
        , ImageView _center
        , XFrameLayout _huge
        , XLinearLayout _linear
        , TextView _tv
        , TextView _sub
        , TextView _tvDown
        , TextView _content
        , TextView _subTitle
        , TextView _down) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flAdsContainer = _frame;
        this.ivLeft = _left;
        this.ivRight = _right;
        this.ivCenter = _center;
        this.llAdLogo = _linear;
        this.tvDate = _tv;
        // tvTime takes the _content argument; _sub, _subTitle, _tvDown, _down, _huge and _all
        // are not stored.
        this.tvTime = _content;
    }
}
