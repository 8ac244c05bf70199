/*
 * Abstract data-binding base whose constructor takes the views of a list layout but passes only
 * the component, root and observed-field count to ViewDataBinding. It exposes no view fields of
 * its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class BaseListBinding extends ViewDataBinding {


    public BaseListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iconView, ImageView iconView2, ImageView iconNotice, XConstraintLayout rootLayout, RecyclerView listRecycler, TextView summaryView, TextView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
