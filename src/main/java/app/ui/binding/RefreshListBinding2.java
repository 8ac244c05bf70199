/*
 * Holds the views of a pull-to-refresh list layout: a root layout, a SmartRefreshLayout wrapping a
 * RecyclerView, empty and loading layouts, and a text view. The constructor maps its arguments to
 * fields by position rather than by name, so the order in which subclasses pass views decides
 * which field gets which view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final XConstraintLayout rootLayout;
    @NonNull
    public final TextView tvAppMark;
    @NonNull
    public final XLinearLayout emptyLayout;
    @NonNull
    public final XLinearLayout loadingLayout;
    @NonNull
    public final SmartRefreshLayout smartRefresh;
    @NonNull
    public final RecyclerView recyclerView;

    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount, XLinearLayout leftLayout, View toolbar, XLinearLayout leTopLayout, RecyclerView recyclerView, XConstraintLayout contentLayout, SmartRefreshLayout refreshLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);

        // The leftLayout argument is exposed as emptyLayout.
        this.emptyLayout = leftLayout;
        // The leTopLayout argument is exposed as loadingLayout.
        this.loadingLayout = leTopLayout;
        this.recyclerView = recyclerView;
        // contentLayout becomes rootLayout, and emptyText becomes tvAppMark.
        this.rootLayout = contentLayout;
        this.smartRefresh = refreshLayout;
        this.tvAppMark = emptyText;
    }

}
