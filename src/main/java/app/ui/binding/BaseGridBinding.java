/*
 * Abstract data-binding base for a layout of image and text views. A subclass passes in the views
 * it has mapped; the constructor forwards the component, root and observed-field count to
 * ViewDataBinding and keeps some of the views as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class BaseGridBinding extends ViewDataBinding {

    @NonNull
    public final ImageView gridTitle1 ;

    @NonNull
    public final ImageView gridTitle7 ;

    @NonNull
    public final ImageView gridSummary1 ;

    @NonNull
    public final ImageView gridAction ;

    @NonNull
    public final ImageView extraImage3 ;

    @NonNull
    public final ImageView gridTitle5 ;

    @NonNull
    public final ImageView gridTitle6 ;

    @NonNull
    public final ImageView gridTitle4 ;

    @NonNull
    public final ImageView gridTitle ;

    @NonNull
    public final ImageView gridTitle3 ;

    @NonNull
    public final TextView dialogTitle ;


    /**
     * Takes 24 views after localFieldCount and keeps eleven of them: the ten ImageViews from
     * gridTitle1 through gridTitle3, in parameter order, plus dialogTitle. Many parameters share a
     * type, so a call with two of them swapped compiles but puts the wrong view in a field.
     */
    public BaseGridBinding(Object bindingComponent, View root, int localFieldCount
        , View gridIcon, ImageView gridTitle1, ImageView gridTitle7, ImageView gridSummary1, ImageView gridAction, ImageView extraImage3, ImageView gridTitle5, ImageView gridTitle6, ImageView gridTitle4, ImageView gridTitle, ImageView gridTitle3, ImageView tipIcon, XConstraintLayout rootLayout, TextView messageView, TextView gridTitle10, TextView gridTitle8, TextView gridAction2, TextView gridTitle9
        , TextView extraText4, TextView gridSummary2, TextView detailText, TextView hintText, TextView dialogTitle, TextView dialogBody
    ) {
        super(bindingComponent, root, localFieldCount);
        this.gridTitle1 = gridTitle1;
        this.gridTitle7 = gridTitle7;
        this.gridSummary1 = gridSummary1;
        this.gridAction = gridAction;
        this.extraImage3 = extraImage3;
        this.gridTitle5 = gridTitle5;
        this.gridTitle6 = gridTitle6;
        this.gridTitle4 = gridTitle4;
        this.gridTitle = gridTitle;
        this.gridTitle3 = gridTitle3;
        this.dialogTitle = dialogTitle;
    }

}
