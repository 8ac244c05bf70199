/*
 * Base binding for an item built around a MarqueeView inside an XConstraintLayout; the constructor
 * keeps these two views as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.module.outside.marqueeview.MarqueeView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public abstract class MarqueeItemBinding extends ViewDataBinding {

    @NonNull
    public final MarqueeView marqueeView;
    @NonNull
    public final XConstraintLayout rootLayout;

    /**
     * Parameters are positional (background view, root layout, marquee, mark label), and
     * NewsItemBinding2 fills them from slots 1, 0, 3 and 2.
     */
    public MarqueeItemBinding(Object bindingComponent, View root, int localFieldCount
            , View ivNewsBackground
            , XConstraintLayout rootLayout
            , MarqueeView marqueeView
            , TextView tvMark
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.marqueeView = marqueeView;
    }
}
