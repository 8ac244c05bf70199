/*
 * Abstract base for a tabbed list layout: it stores an icon, three linear panels, a recycler view,
 * a tab layout and four text views in final fields, and exposes a loading flag. The constructor
 * only forwards the binding component, root and field count to ViewDataBinding and then assigns
 * the fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class TabbedListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;

    @NonNull
    public final XLinearLayout layoutBottom;

    @NonNull
    public final XLinearLayout footerPanel;

    @NonNull
    public final XLinearLayout bodyPanel;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView tvFileSize;

    @NonNull
    public final TextView tvFileVideoCount;

    @NonNull
    public final TextView tvTitle;

    /**
     * Marked Bindable so layout expressions can read it. Each subclass supplies setAllSelected.
     */
    @Bindable
    public boolean loading;

    @NonNull
    public final TextView btnDelete;

    /**
     * Views are stored by position. tvFileSize, tvFileVideoCount and tvTitle are all TextView, so a
     * swapped argument still compiles.
     */
    public TabbedListBinding(Object object, View view, int i, ImageView icon, XLinearLayout headerPanel, XLinearLayout footerPanel, XLinearLayout bodyPanel, RecyclerView recyclerView, TabLayout tabs, TextView textView, TextView titleText, TextView subtitleText, TextView actionText, XConstraintLayout xConstraintLayout, View view2, View view3) {
        super(object, view, i);
        // textView is stored as btnDelete, headerPanel as layoutBottom, titleText as tvFileSize,
        // subtitleText as tvFileVideoCount and actionText as tvTitle; callers must pass views in
        // exactly this order.
        this.btnDelete = textView;
        this.icon = icon;
        this.layoutBottom = headerPanel;
        this.footerPanel = footerPanel;
        this.bodyPanel = bodyPanel;
        this.recyclerView = recyclerView;
        this.tabLayout = tabs;
        this.tvFileSize = titleText;
        this.tvFileVideoCount = subtitleText;
        this.tvTitle = actionText;
    }

    /**
     * Declared here so that code holding this base type can call it on any concrete binding.
     */
    public abstract void setAllSelected(boolean loading);

}
