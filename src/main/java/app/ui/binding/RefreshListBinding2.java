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
    public final XConstraintLayout contentLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final XLinearLayout leftLayout;
    @NonNull
    public final XLinearLayout rightLayout;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;

    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount, XLinearLayout leftLayout, View toolbar, XLinearLayout leTopLayout, RecyclerView recyclerView, XConstraintLayout contentLayout, SmartRefreshLayout refreshLayout, TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.leftLayout = leftLayout;
        // The leTopLayout argument is exposed as rightLayout.
        this.rightLayout = leTopLayout;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
    }

}
