/*
 * A dialog whose single button closes it. createView inflates the layout and wires the button to
 * onClose. There are no public setters, so callers cannot change what the button does.
 */
package app.lockscreen.permission;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

import app.base.dialog.BaseDialog;
import app.ui.binding.ButtonOnlyBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ServiceStopDialog extends BaseDialog {
    /**
     * Null until createView assigns it.
     */
    public ButtonOnlyBinding binding;

    public ServiceStopDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Clears the base container's background so only the inflated layout draws one.
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lbesec_dialog_refuse_stop,
                parent,
                false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026fuse_stop, parent, false)");
        binding = (ButtonOnlyBinding) inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // This is the button's only listener, and no method here replaces it.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onClose();
            }
        });
        ButtonOnlyBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Only delegates to the base close; it is the method the button calls.
     */
    @Override
    public void onClose() {
        super.onClose();
    }
}
