/*
 * Abstract binding base exposing one RecyclerView as a public final field; GridViewBinding
 * supplies it from the view mapped to slot 1.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class GridBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    public GridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
       ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
