package app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

/**
 * A dialog whose content, made by {@link #createView}, sits in a white frame ({@code container}).
 * The content is made in the constructor, so a subclass's views exist as soon as it is built.
 */
public abstract class BaseDialog extends Dialog implements DialogInterface.OnShowListener {
    /**
     * The frame around the content.
     */
    public static final class FrameBinding {
        public final FrameLayout container;

        FrameBinding(FrameLayout container) {
            this.container = container;
        }

        public View getRoot() {
            return container;
        }
    }

    protected final Context mContext;
    protected final FrameBinding mBinding;

    public BaseDialog(Context mContext) {
        super(mContext);
        this.mContext = mContext;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout container = new FrameLayout(mContext);
        container.setBackground(new ColorDrawable(Color.WHITE));
        mBinding = new FrameBinding(container);
        container.addView(createView(container));
        setContentView(container);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(isCancelable());
        setOnShowListener(this);
    }

    public FrameBinding getBinding() {
        return mBinding;
    }

    public abstract View createView(ViewGroup parent);

    /**
     * Whether back and a touch outside close the dialog.
     */
    public boolean isCancelable() {
        return true;
    }

    /**
     * Called by a subclass once its content is inflated; the frame needs nothing more there.
     */
    protected void initView() {
    }

    @Override
    public void onShow(DialogInterface dialog) {
    }

    /**
     * The one way the dialog's own buttons close it.
     */
    public void onClose() {
        dismiss();
    }
}
