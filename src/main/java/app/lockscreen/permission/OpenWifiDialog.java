/*
 * A dialog that cannot be cancelled and asks for something to be turned on. createView inflates
 * the layout and writes a subtitle formatted with the app name. Two setters attach caller
 * listeners to the title view and the button. Neither view gets a default handler, so without the
 * setters clicks do nothing.
 */
package app.lockscreen.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qq.e.R;

import app.base.dialog.BaseDialog;
import app.ui.binding.TitleButtonBinding;

import kotlin.jvm.internal.Intrinsics;

public final class OpenWifiDialog extends BaseDialog {
    /**
     * Null until createView assigns it; the setters throw if they are called earlier.
     */
    public TitleButtonBinding binding;

    public OpenWifiDialog(Context ctx) {
        super(ctx);
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
    }

    /**
     * Binds the caller's listener to the title view; valid only after createView.
     */
    public final void setPrimaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.titleView.setOnClickListener(listener);
    }

    /**
     * Binds the caller's listener to the button; valid only after createView.
     */
    public final void setSecondaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.button.setOnClickListener(listener);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                com.fendelia.server.ctslink.R.layout.lbesec_dialog_request_openwifi,
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026_openwifi, parent, false)");
        binding = (TitleButtonBinding) inflated;
        // The app name is read from the parent view's context and substituted into the
        // request_open_wifi string below.
        String appName = parent.getContext().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "parent!!.context.getString(R.string.app_name)");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.tvDesc");
        textView.setText(parent.getContext()
                .getString(com.fendelia.server.ctslink.R.string.request_open_wifi, appName));
        // Runs after the subtitle text is in place.
        initView();
        TitleButtonBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Always answers false.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }
}
