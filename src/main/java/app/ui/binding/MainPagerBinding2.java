/*
 * Base binding for a screen that combines a frame layout, a ViewPager and a BottomMenuView, each
 * kept as a final field.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.jalritec.ui.widget.BottomMenuView;

public abstract class MainPagerBinding2 extends ViewDataBinding {

    @NonNull
    public final BottomMenuView menuBar;
    @NonNull
    public final XFrameLayout frameLayout;
    @NonNull
    public final ViewPager mainPager;

    /**
     * The bottom menu is the last parameter but is assigned to menuBar, the first declared field;
     * subclasses must keep the frame, pager, menu order.
     */
    public MainPagerBinding2(Object bindingComponent, View root, int localFieldCount
            , XFrameLayout frameLayout
            , ViewPager viewPager
            , BottomMenuView bottomMenu
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.mainPager = viewPager;
        this.menuBar = bottomMenu;
    }
}
