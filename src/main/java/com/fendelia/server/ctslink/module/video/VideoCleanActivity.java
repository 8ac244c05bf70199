/*
 * Entry screen for video cleaning, started through launch with a type and a source. setupViews
 * reads both extras and shows a banner ad. If FuncAnimListener.store contains the type, it hosts a
 * VideoCleanFragment in R.id.parent; otherwise it jumps straight to the completion recommendation
 * page and finishes. onBackPressed hands the decision to the fragment found under the
 * VideoCleanFragment tag, the same tag setupViews uses.
 */
package com.fendelia.server.ctslink.module.video;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType;
import com.fendelia.server.ctslink.module.complete.WifiRecommandActivity;
import com.jalritec.ui.base.BaseActivity;
import com.torsavio.library.function.video.VideoCleanViewModel;

import java.util.Objects;

import app.ads.page.PageAdManager;
import ui.videoclean.BackPressHandler;
import ui.videoclean.VideoCleanFragment;
import app.lib.common.module.video.data.FuncAnimListener;
import app.ui.binding.ToolbarLayoutBinding;

public final class VideoCleanActivity extends BaseActivity<VideoCleanViewModel, ToolbarLayoutBinding> {
    public VideoCleanFragment videoCleanFragment;
    /**
     * These are the defaults for when the intent carries no extras; setupViews overwrites both.
     */
    public int type = 16;
    public String source = "home";

    public static final void launch(Context context, int type, String source) {
        Intent intent = new Intent(context, VideoCleanActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        boolean goBack = false;
        // The tag must match the one passed to replace in setupViews; if the fragment is absent or
        // is not a BackPressHandler, back is swallowed and the activity stays open.
        Fragment fragment = fragmentManager.findFragmentByTag("VideoCleanFragment");
        if (fragment != null && (fragment instanceof BackPressHandler) && ((BackPressHandler) fragment).onBackPressed()) {
            goBack = true;
        }
        // Back is only dispatched when the video fragment allows it
        if (goBack) {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public Class<VideoCleanViewModel> getViewModelClass() {
        return VideoCleanViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.lbesec_activity_video;
    }

    @Override
    public void setupViews() {
        this.type = getIntent().getIntExtra("type", 16);
        String sourceExtra = getIntent().getStringExtra("source");
        // A null source extra falls back to home, and a missing type extra falls back to 16, the
        // same defaults as the fields.
        if (sourceExtra == null) {
            sourceExtra = "home";
        }
        this.source = sourceExtra;
        PageAdManager.INSTANCE.showBannerAdInApp(this, "video_clean_after_standalone");
        VideoCleanViewModel viewModel = getViewModel();
        int currentType = this.type;
        // This throws NullPointerException if the base class returned no view model, before any
        // fragment work is done.
        Objects.requireNonNull(viewModel);
        if (FuncAnimListener.store.contains(currentType)) {
            // The fragment is built only once per activity instance and is reused if setupViews
            // runs again; its arguments carry the type and source read above.
            if (this.videoCleanFragment == null) {
                int fragmentType = this.type;
                String fragmentSource = this.source;
                VideoCleanFragment fragment = new VideoCleanFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("type", fragmentType);
                bundle.putString("source", fragmentSource);
                fragment.setArguments(bundle);
                this.videoCleanFragment = fragment;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.parent, this.videoCleanFragment, "VideoCleanFragment");
            transaction.commit();
            return;
        }
        // Types not in the store skip the cleaning UI: the completion page opens with the
        // video_clean title and the videos_clean_done text, and this activity finishes so back
        // does not return to it.
        String title = getString(R.string.video_clean);
        String description = getString(R.string.videos_clean_done);
        WifiRecommandActivity.Companion.startRecommendPageSimple(this, title, description, null, CompleteRecommendType.VIDEO_CLEAN, "event_finish_page_show", "video_clean_page", null);
        finish();
    }
}
