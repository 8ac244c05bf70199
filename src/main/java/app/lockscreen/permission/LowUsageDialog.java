/*
 * A dialog with a button and a title view. createView inflates the layout and makes the button
 * close the dialog by default. The two setters let a caller attach its own click listeners once
 * createView has run. A view holds only one click listener, so setPrimaryListener replaces the
 * default close handler instead of adding to it.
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
import app.ui.binding.ButtonTitleBinding;

import kotlin.jvm.internal.Intrinsics;

public final class LowUsageDialog extends BaseDialog {
    /**
     * Null until createView assigns it; the setters throw if they are called earlier.
     */
    public ButtonTitleBinding binding;

    public LowUsageDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        // Clears the base container's background so only the inflated layout draws one.
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
    }

    /**
     * Replaces the close-on-click handler that createView put on the same button. A caller's
     * listener that should dismiss the dialog must close it itself. Throws if called before
     * createView.
     */
    public final void setPrimaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.button.setOnClickListener(listener);
    }

    /**
     * Targets the title view, which has no click handler until this call.
     */
    public final void setSecondaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.titleView.setOnClickListener(listener);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.lbesec_dialog_flow_usage,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026low_usage, parent, false)");
        binding = (ButtonTitleBinding) inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        // This default stays in place only as long as setPrimaryListener is never called.
        binding.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                onClose();
            }
        });
        ButtonTitleBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }
}
