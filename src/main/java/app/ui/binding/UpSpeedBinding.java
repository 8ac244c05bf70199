/*
 * Binds a layout of five id-tagged views under a hollow-layout root, which the superclass keeps as
 * hollowLayout. mapBindings fills a six-slot array, and the constructor hands every slot, root
 * included, to the superclass. The dirty flags, guarded by the object's lock, are set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.R;

public class UpSpeedBinding extends BaseHollowButtonBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids take slots 1 to 5, and slot 0 is the root.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.card_bg, 2);
        sViewsWithIds.put(R.id.img_up, 3);
        sViewsWithIds.put(R.id.lottie_anim, 4);
        sViewsWithIds.put(R.id.cb_go_upspeed, 5);
    }

    /**
     * Starts fully set, so the binding counts as pending at once.
     */
    public long mDirtyFlags = -1L;

    public UpSpeedBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots: the root and five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns true for every id and keeps nothing.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    public UpSpeedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's order. card_bg from slot 2 comes first, then cb_go_upspeed
        // from 5, img_up from 3, iv_close from 1, the animation from 4, and the root from slot 0
        // last.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (com.jalritec.ui.widget.CommonButton) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.fendelia.server.ctslink.module.home.widget.HollowLayout2) bindings[0]
            );
        // hollowLayout is the superclass field given bindings[0]. Its plain tag is cleared after
        // mapping.
        hollowLayout.setTag(null);
        setRootTag(root);
        // Comes last, so the rebind request follows full construction.
        invalidateAll();
    }

}
