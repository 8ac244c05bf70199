package ads.provider.gdt;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads.manager.AdUtils;

/**
 * Shrinks a splash view into the lower right corner of the activity's content.
 */
public final class ZoomOutAnimator {
    public static final ZoomOutAnimator INSTANCE = new ZoomOutAnimator();

    public interface AnimationListener {
        void onProgress(int progress);

        void onAnimationFinish();
    }

    public static ZoomOutAnimator getInstance() {
        return INSTANCE;
    }

    /**
     * Moves splashView from its parent into a holder in content and returns the holder.
     */
    public ViewGroup animate(View splashView, ViewGroup decorView, ViewGroup content, AnimationListener listener) {
        FrameLayout holder = new FrameLayout(content.getContext());
        AdUtils.detach(splashView);
        holder.addView(splashView, new FrameLayout.LayoutParams(-1, -1));
        content.addView(holder, new ViewGroup.LayoutParams(-1, -1));
        holder.setPivotX(decorView.getWidth());
        holder.setPivotY(decorView.getHeight());
        holder.animate().scaleX(0.3f).scaleY(0.3f)
                .setUpdateListener(animation -> listener.onProgress((int) (animation.getAnimatedFraction() * 100)))
                .withEndAction(listener::onAnimationFinish)
                .start();
        return holder;
    }
}
