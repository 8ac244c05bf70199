/*
 * Base binding for a list page whose constructor accepts the root, a back icon, a RecyclerView and
 * two texts, but forwards only the component, root and field count and stores no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XFrameLayout;

public abstract class ListPageBaseBinding extends ViewDataBinding {

    public ListPageBaseBinding(Object bindingComponent, View root, int localFieldCount, XFrameLayout rootLayout, ImageView ivPreviousStep, RecyclerView list, TextView hotApps, TextView noInstalled) {
        super(bindingComponent, root, localFieldCount);
    }
}
