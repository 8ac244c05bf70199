/*
 * Base binding that takes a frame root, a back image, a title layout and three texts, but passes
 * only the component, root and field count up to ViewDataBinding and keeps no view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public FrameBaseBinding(Object bindingComponent, View root, int localFieldCount, XFrameLayout rootLayout, ImageView backImage, XLinearLayout titleLayout, TextView firstText, TextView secondText, TextView thirdText) {
        super(bindingComponent, root, localFieldCount);
    }
}
