/*
 * Abstract data-binding base whose constructor takes a set of text, image and layout views and
 * forwards the binding component, root view and local field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;
import com.jalritec.ui.widget.CommonTextView;

public abstract class CommonTextBinding2 extends ViewDataBinding {


    public CommonTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CommonTextView root, TextView title, ImageView icon, TextView content, TextView action, XLinearLayout container,
            TextView content2, TextView action2) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
