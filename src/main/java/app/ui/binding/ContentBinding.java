/*
 * Abstract binding base for a layout with an icon, a titled panel, a list and three text views;
 * its constructor receives sixteen views and keeps six of them as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class ContentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final XLinearLayout panelLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvDesc;
    @NonNull
    public final TextView tvHint;

    /**
     * Field names differ from argument names: imageView goes to ivIcon, title (not linearLayout)
     * to panelLayout, textViewOfTitle to tvTitle, textViewHint to tvDesc and tvLinks to tvHint,
     * while the plain textView is not kept, so callers must pass views in exactly this order.
     */
    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , XConstraintLayout body
        , XConstraintLayout itemView
        , XFrameLayout all
        , ImageView imageView
        , ImageView ivSwitch
        , ImageView ivArrow
        , XLinearLayout linearLayout
        , XLinearLayout title
        , RecyclerView recyclerView
        , TextView textViewOfTitle
        , TextView textView
        , TextView textViewHint
        , TextView tvLinks
        , View tvLaunchItems
        , View spaceView
        , View lineView
       ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = imageView;
        this.panelLayout = title;
        this.recyclerView = recyclerView;
        this.tvTitle = textViewOfTitle;
        this.tvDesc = textViewHint;
        this.tvHint = tvLinks;
    }
}
