package app.lockscreen.permission;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.qq.e.R;

import kotlin.jvm.internal.Intrinsics;

import app.base.dialog.BaseDialog;
import app.tracking.helper.TrackHelper;
import app.ui.binding.ResultBaseBinding;

public final class OpenPermissionDialog extends BaseDialog {
    /**
     * Null until createView assigns it. Both setters throw if they run before then.
     */
    public ResultBaseBinding binding;

    public OpenPermissionDialog(Context mContext) {
        super(mContext);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        FrameLayout frameLayout = this.getBinding().container;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "mBinding.container");
        frameLayout.setBackground(null);
    }

    /**
     * Always answers false, whatever the dialog's state.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Attaches the caller's listener to the title view; this only works after createView.
     */
    public final void setPrimaryListener(final View.OnClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        ResultBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.titleView.setOnClickListener(listener);
    }

    /**
     * Attaches the caller's listener to the icon view; this only works after createView.
     */
    public final void setSecondaryListener(final View.OnClickListener l) {
        Intrinsics.checkNotNullParameter(l, "l");
        ResultBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        binding.iconView.setOnClickListener(l);
    }

    @Override
    public View createView(ViewGroup parent) {
        Intrinsics.checkNotNull(parent);
        // A dialog that cannot be cancelled. It fills its subtitle with a description in which the
        // app name is shown in a fixed color. Callers attach click listeners to the title view and
        // the icon view. createView builds the description text before calling initView. onClose
        // runs the base close and then logs a tracking event.
        ViewDataBinding inflated = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                com.fendelia.server.ctslink.R.layout.lbesec_dialog_open_perm,
                parent, false);
        Intrinsics.checkNotNullExpressionValue(inflated,
                "DataBindingUtil.inflate(\u2026open_perm, parent, false)");
        binding = (ResultBaseBinding) inflated;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        TextView textView = binding.subtitleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.textDesc");
        // The description is rebuilt from resources each time createView runs.
        textView.setText(buildDescription());
        // Called after the subtitle is set and before the root is returned.
        initView();
        ResultBaseBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
        View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    /**
     * Formats the find_app_and_open string with the app name and colors the first occurrence of
     * that name. It uses only context resources, not binding, so it does not depend on createView
     * having run.
     */
    public final SpannableString buildDescription() {
        String appName = getContext().getResources().getString(R.string.app_name);
        Intrinsics.checkNotNullExpressionValue(appName, "mContext.resources.getString(R.string.app_name)");
        String text = getContext().getResources()
                .getString(com.fendelia.server.ctslink.R.string.find_app_and_open, appName);
        Intrinsics.checkNotNullExpressionValue(text, "mContext.resources.getSt\u2026find_app_and_open,dstStr)");
        // Highlight the app name inside the description
        int start = text.indexOf(appName);
        // indexOf finds the first match, and end is exclusive. For example, a six-character name
        // found at index 4 gives start 4 and end 10. If the formatted text lacks the name, start
        // is -1 and setSpan rejects the range.
        int end = appName.length() + start;
        SpannableString spannable = new SpannableString(text);
        // The color comes from a resource; 33 is passed as the span flags.
        spannable.setSpan(
                new ForegroundColorSpan(getContext().getResources()
                        .getColor(com.fendelia.server.ctslink.R.color.color_FF3146FF)),
                start,
                end,
                33);
        return spannable;
    }

    @Override
    public void onClose() {
        super.onClose();
        // Logged after super.onClose, so it is reached only if the base close returns normally.
        TrackHelper.logEvent("event_network_monito_open_page_close");
    }
}
