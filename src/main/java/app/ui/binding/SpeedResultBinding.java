/*
 * Binds an inflated layout of 37 views found by id plus a root, with no binding variables. The
 * short constructor has mapBindings fill a 38-slot array from sViewsWithIds. The long one passes
 * slots 1 to 37 to the superclass in its own order and keeps slot 0 as rootLayout. invalidateAll,
 * hasPendingBindings and executeBindings share one dirty-flag word under the instance lock. The
 * constructor's invalidateAll sets bit 0 and requests a rebind, and that rebind only zeroes the
 * word, after which the binding reports no pending work.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.widget.XConstraintLayout;

public class SpeedResultBinding extends SpeedTestBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 37, with 0 kept for the root; download_speed, in slot 31, reaches
        // the superclass as the tenth argument, a TextView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_bg, 1);
        sViewsWithIds.put(R.id.ic_back, 2);
        sViewsWithIds.put(R.id.speed_title, 3);
        sViewsWithIds.put(R.id.evaluate_anim, 4);
        sViewsWithIds.put(R.id.img_anim, 5);
        sViewsWithIds.put(R.id.net_info_card, 6);
        sViewsWithIds.put(R.id.net_info_round, 7);
        sViewsWithIds.put(R.id.net_info, 8);
        sViewsWithIds.put(R.id.net_info_text, 9);
        sViewsWithIds.put(R.id.net_security_card, 10);
        sViewsWithIds.put(R.id.net_security_round, 11);
        sViewsWithIds.put(R.id.net_security, 12);
        sViewsWithIds.put(R.id.net_security_text, 13);
        sViewsWithIds.put(R.id.net_speed_card, 14);
        sViewsWithIds.put(R.id.net_speed_round, 15);
        sViewsWithIds.put(R.id.net_speed, 16);
        sViewsWithIds.put(R.id.net_speed_text, 17);
        sViewsWithIds.put(R.id.dev_signal_card, 18);
        sViewsWithIds.put(R.id.dev_signal_round, 19);
        sViewsWithIds.put(R.id.dev_signal, 20);
        sViewsWithIds.put(R.id.dev_signal_text, 21);
        sViewsWithIds.put(R.id.bottom_card, 22);
        sViewsWithIds.put(R.id.net_boost_detail, 23);
        sViewsWithIds.put(R.id.boost_text_tv1, 24);
        sViewsWithIds.put(R.id.ic_success1, 25);
        sViewsWithIds.put(R.id.nbt_line1, 26);
        sViewsWithIds.put(R.id.boost_text_tv2, 27);
        sViewsWithIds.put(R.id.ic_success2, 28);
        sViewsWithIds.put(R.id.nbt_line2, 29);
        sViewsWithIds.put(R.id.boost_text_tv3, 30);
        sViewsWithIds.put(R.id.download_speed, 31);
        sViewsWithIds.put(R.id.ic_success3, 32);
        sViewsWithIds.put(R.id.nbt_line3, 33);
        sViewsWithIds.put(R.id.boost_text_tv4, 34);
        sViewsWithIds.put(R.id.upload_speed, 35);
        sViewsWithIds.put(R.id.ic_success4, 36);
        sViewsWithIds.put(R.id.nbt_line4, 37);
    }

    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll runs and until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final XConstraintLayout rootLayout;

    public SpeedResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 is the root plus the 37 ids above; a smaller count would give mapBindings an array
        // too short for slot 37.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    public SpeedResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order, but each of slots 1 to 37 is passed
        // exactly once. Each cast must match the view's real class, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[24]
            , (TextView) bindings[27]
            , (TextView) bindings[30]
            , (TextView) bindings[34]
            , (CardView) bindings[22]
            , (LottieAnimationView) bindings[20]
            , (CardView) bindings[18]
            , (View) bindings[19]
            , (TextView) bindings[21]
            , (TextView) bindings[31]
            , (LottieAnimationView) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[25]
            , (ImageView) bindings[28]
            , (ImageView) bindings[32]
            , (ImageView) bindings[36]
            , (ImageView) bindings[5]
            , (View) bindings[26]
            , (View) bindings[29]
            , (View) bindings[33]
            , (View) bindings[37]
            , (XConstraintLayout) bindings[23]
            , (LottieAnimationView) bindings[8]
            , (CardView) bindings[6]
            , (View) bindings[7]
            , (TextView) bindings[9]
            , (LottieAnimationView) bindings[12]
            , (CardView) bindings[10]
            , (View) bindings[11]
            , (TextView) bindings[13]
            , (LottieAnimationView) bindings[16]
            , (CardView) bindings[14]
            , (View) bindings[15]
            , (TextView) bindings[17]
            , (TextView) bindings[3]
            , (TextView) bindings[35]
            );
        this.rootLayout = (XConstraintLayout) bindings[0];
        // Clears the tag the root carried from inflation, and setRootTag then stores this binding
        // on root for lookup from the view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with bit 0 alone, under the same lock as executeBindings() and
                // hasPendingBindings.
                this.mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released; it schedules the pending-bindings pass
        // that ends in executeBindings.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero word counts as pending, and reading it under the lock sees the latest
            // write from invalidateAll or executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                // No view values are set because the binding has no variables, so zeroing the
                // flags is the entire rebind.
                this.mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, so no observable change triggers a rebind.
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variableId as set while storing nothing, as the class has no variable
        // fields.
        boolean variableSet = true;
        return variableSet;
    }

}
