/*
 * Abstract binding base holding an icon and three text views as public final fields, filled in
 * constructor-argument order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TitleItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final TextView tvActionBut;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTitle;

    /**
     * Arguments map by position: body to ivIcon, bodyExplain to tvActionBut, bodyTime to tvContent
     * and body1 to tvTitle.
     */
    public TitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView body
        , TextView bodyExplain
        , TextView bodyTime
        , TextView body1
       ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivIcon = body;
        this.tvActionBut = bodyExplain;
        this.tvContent = bodyTime;
        this.tvTitle = body1;
    }
}
