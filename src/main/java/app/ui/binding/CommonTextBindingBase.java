/*
 * Abstract base for a text layout with a button, icon, subtitle, summary, progress panel, progress
 * summary and percent view; its constructor forwards the binding component, root and local field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XLinearLayout;
import com.jalritec.ui.widget.CommonTextView;

/**
 * 通用版文字显示
 */
public abstract class CommonTextBindingBase extends ViewDataBinding {


    public CommonTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CommonTextView button
            , ImageView icon
            , TextView subtitle
            , TextView summary
            , XLinearLayout progress
            , TextView progressSummary
            , TextView percent) {
        super(_bindingComponent, _root, _localFieldCount);

    }
}
