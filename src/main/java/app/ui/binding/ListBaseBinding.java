/*
 * Abstract base for a list screen binding that keeps a RecyclerView, an action button and an
 * empty-state text view as public final fields set by a subclass constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalritec.ui.widget.CommonButton;

public abstract class ListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonButton btnAction;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Views arrive by position, so a subclass must pass the recycler, the button and the empty
     * text as the last three arguments.
     */
    public ListBaseBinding(Object bindingComponent, View root, int localFieldCount,
                              TextView textView, ImageView imageView,
                              RecyclerView recyclerView, CommonButton btnAction, TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.btnAction = btnAction;
        this.tvEmpty = tvEmpty;
    }
}
