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
    public final RecyclerView cardRv;

    @NonNull
    public final CommonButton actionButton;

    @NonNull
    public final RoundIndicator indicator;

    @NonNull
    public final TextView tvAllSize;

    @NonNull
    public final TextView tvAlreadyUse;

    @NonNull
    public final TextView tvAlreadyUseUnit;

    @NonNull
    public final TextView tvProgress;

    /**
     * rightLayout, leftLayout and progressNotice are accepted but not stored, and
     * progressIndicator is kept as indicator. Subclasses must pass views in exactly this parameter
     * order.
     */
    public RecyclerButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, CommonButton actionButton, XConstraintLayout rightLayout, XConstraintLayout leftLayout,
            RoundIndicator progressIndicator, TextView textView1, TextView textView2, TextView textView3,
            TextView textView4, TextView progressNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRv = recyclerView;
        this.actionButton = actionButton;
        this.indicator = progressIndicator;
        this.tvAllSize = textView1;
        this.tvAlreadyUse = textView2;
        this.tvAlreadyUseUnit = textView3;
        this.tvProgress = textView4;
    }
}
