/*
 * Abstract data-binding base that forwards the binding component, root and local field count to
 * ViewDataBinding and exposes a list, a button, a round indicator and four text views as public
 * final fields for subclasses and callers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.module.home.widget.RoundIndicator;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.jalritec.ui.widget.CommonButton;

public abstract class RecyclerButtonBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final CommonButton actionButton;

    /**
     * Holds the progressIndicator argument.
     */
    @NonNull
    public final RoundIndicator indicator;

    /**
     * textView1 to textView4 hold the constructor arguments of the same names.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    public RecyclerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, CommonButton actionButton, XConstraintLayout rightLayout, XConstraintLayout leftLayout,
            RoundIndicator progressIndicator, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView progressNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.actionButton = actionButton;
        this.indicator = progressIndicator;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }
}
