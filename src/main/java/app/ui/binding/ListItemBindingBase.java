/*
 * Abstract base holding an icon, a panel, a recycler view and a title text for a list layout; the
 * constructor passes the binding component, root and field count to ViewDataBinding and stores
 * each view in its final field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XLinearLayout;

/**
 * 图标 + 列表
 */
public abstract class ListItemBindingBase extends ViewDataBinding {

    @NonNull
    public final ImageView ivPlaceholder;

    @NonNull
    public final XLinearLayout panel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvTitle;

    public ListItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, XLinearLayout panel, RecyclerView list, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        // The icon argument is exposed as ivPlaceholder and the text argument as tvTitle.
        this.ivPlaceholder = icon;
        this.panel = panel;
        this.recyclerView = list;
        this.tvTitle = text;
    }


}
