/*
 * Abstract data binding base that keeps twelve of the sixteen views its constructor receives.
 * These are an action button, a frame container, two content layouts, a Lottie animation, a round
 * progress bar, a list, and several text and image views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.fendelia.server.ctslink.widget.XConstraintLayout;
import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;
import com.jalritec.ui.widget.CommonButton;
import com.jalritec.ui.widget.RoundProgressBar;

public abstract class ScanResultBinding2 extends ViewDataBinding {
  @NonNull
  public final CommonButton actionButton;

  @NonNull
  public final XFrameLayout frameContainer;

  @NonNull
  public final XConstraintLayout cleanAppLayout;

  @NonNull
  public final XConstraintLayout displayAppLayout;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final RoundProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView tvCleaningAppIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView tvMemoryTitle;

  @NonNull
  public final TextView tvProgressValue;

  public ScanResultBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      XFrameLayout frameLayout, CommonButton actionButton, XFrameLayout frameContainer,
      XConstraintLayout contentLayout, XConstraintLayout headerLayout, XLinearLayout footerLayout,
      ImageView logoImage, LottieAnimationView lottieView, RoundProgressBar progressBar,
      RecyclerView recyclerView, TextView titleText, ImageView iconImage, TextView subtitleText,
      TextView detailText, TextView summaryText, TextView footerText) {
    // Nothing is stored before the superclass constructor has recorded the component, root and
    // local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.frameContainer = frameContainer;
    // Layout arguments are renamed: contentLayout becomes cleanAppLayout and headerLayout becomes
    // displayAppLayout.
    this.cleanAppLayout = contentLayout;
    this.displayAppLayout = headerLayout;
    this.lottieView = lottieView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    // More renames follow: iconImage becomes tvCleaningAppIcon, summaryText becomes tvMemoryTitle
    // and footerText becomes tvProgressValue. The arguments frameLayout, footerLayout, logoImage
    // and detailText are accepted but not kept.
    this.tvCleaningAppIcon = iconImage;
    this.subtitleText = subtitleText;
    this.tvMemoryTitle = summaryText;
    this.tvProgressValue = footerText;
  }
}
