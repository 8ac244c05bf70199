/*
 * Defines a tab fragment whose view comes only from its layout resource, with a plain
 * BaseViewModel and no view setup. Instances are created through the shared static factory, which
 * attaches an optional argument Bundle before the fragment is used.
 */
package app.cleaner.home;

import com.fendelia.server.ctslink.R;
import android.os.Bundle;

import app.core.ui.base.BaseViewModelFragment;
import app.base.vm.BaseViewModel;
import app.ui.binding.EmptyBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Tab with an empty initView; it shows only its layout (the splash screen's content).
 */
public final class MediaTabFragment extends BaseViewModelFragment<BaseViewModel, EmptyBinding> {
    /**
     * Single shared factory; callers use it instead of the constructor so that arguments are set
     * in one place.
     */
    public static final MediaTabFactory factory = new MediaTabFactory(null);

    public static final class MediaTabFactory {
        public MediaTabFactory() {
        }

        public final MediaTabFragment newInstance(Bundle args) {
            MediaTabFragment mediaTabFragment = new MediaTabFragment();
            mediaTabFragment.setArguments(args);
            return mediaTabFragment;
        }

        /**
         * Bit 1 of mask means the caller left out the bundle, so null is passed on; other bits are
         * ignored and the companion does the work.
         */
        public static MediaTabFragment newInstance$default(MediaTabFactory companion, Bundle bundle, int mask, Object marker) {
            if ((mask & 1) != 0) {
                bundle = null;
            }
            return companion.newInstance(bundle);
        }

        public MediaTabFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    public MediaTabFragment() {
    }

    @Override
    public int getLayoutId() {
        // The layout is fixed, and getViewModelClass below always supplies the base view model
        // type.
        return R.layout.lbesec_fragment_splash;
    }

    @Override
    public Class<BaseViewModel> getViewModelClass() {
        return BaseViewModel.class;
    }

    /**
     * Left empty on purpose; with no views to bind, nothing in the tab reacts to input.
     */
    @Override
    public void initView() {
    }

}
