/*
 * Abstract base for a scrollable home screen binding that receives its views by position from a
 * subclass constructor and exposes buttons, image views, text views, a recycler list and the
 * scroll containers as public final fields. Because every view arrives by position, a subclass
 * call must list them in exactly the parameter order below; neighbouring parameters of the same
 * type, such as the three buttons, the image views or the five text views, are not told apart by
 * the compiler.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.jalritec.ui.widget.CommonButton;

import ru.noties.scrollable.ScrollableLayout;

public abstract class ScrollableHomeBinding extends ViewDataBinding {

    @NonNull
    public final CommonButton btnPrimary;

    @NonNull
    public final CommonButton btnSecondary;

    @NonNull
    public final CommonButton btnTertiary;

    @NonNull
    public final XFrameLayout frameContainer;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivCenter;

    @NonNull
    public final ImageView ivRight;

    /**
     * The list and the two scroll containers, scrollableLayout and nestedScroll, are separate
     * views; this class only holds references to them and sets no adapters or listeners.
     */
    @NonNull
    public final RecyclerView recyclerList;

    @NonNull
    public final ScrollableLayout scrollableLayout;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvHint;

    @NonNull
    public final NestedScrollView nestedScroll;

    public ScrollableHomeBinding(Object bindingComponent, View root, int localFieldCount,
                                    CommonButton btnPrimary,
                                    CommonButton btnSecondary,
                                    CommonButton btnTertiary,
                                    XConstraintLayout constraintLayout,
                                    XFrameLayout frameContainer,
                                    CardView cardView,
                                    ImageView ivLeft,
                                    ImageView ivCenter,
                                    ImageView ivRight,
                                    RecyclerView recyclerList,
                                    ScrollableLayout scrollableLayout,
                                    ImageView ivExtra,
                                    TextView tvTitle,
                                    TextView tvSubtitle,
                                    TextView tvCount,
                                    TextView tvStatus,
                                    TextView tvHint,
                                    NestedScrollView nestedScroll) {
        // Only the component, root and field count go to ViewDataBinding; the view references are
        // kept by this class, not by the framework.
        super(bindingComponent, root, localFieldCount);
        this.btnPrimary = btnPrimary;
        this.btnSecondary = btnSecondary;
        this.btnTertiary = btnTertiary;
        this.frameContainer = frameContainer;
        this.ivLeft = ivLeft;
        this.ivCenter = ivCenter;
        this.ivRight = ivRight;
        this.recyclerList = recyclerList;
        this.scrollableLayout = scrollableLayout;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.tvCount = tvCount;
        this.tvStatus = tvStatus;
        this.tvHint = tvHint;
        this.nestedScroll = nestedScroll;
    }
}
