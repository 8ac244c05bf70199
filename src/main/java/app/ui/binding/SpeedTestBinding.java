/*
 * Keeps the views of a speed-test layout in final fields: text views, Lottie animations, plain
 * View dividers and image views. Being abstract, it receives them through a subclass's call to the
 * constructor. Four fields named devSignal, netInfo, netSecurity and netSpeed each come with a
 * Round and a Text partner, filled from one animation, divider and text argument. Field names
 * rarely match parameter names, so the assignments are the only reliable map.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedTestBinding extends ViewDataBinding {

    @NonNull public final android.widget.TextView boostTextTv1;
    @NonNull public final android.widget.TextView boostTextTv2;
    @NonNull public final android.widget.TextView boostTextTv3;
    @NonNull public final android.widget.TextView boostTextTv4;
    /**
     * devSignal, netInfo, netSecurity and netSpeed are each grouped with the matching Round View
     * and Text TextView.
     */
    @NonNull public final com.airbnb.lottie.LottieAnimationView devSignal;
    @NonNull public final android.view.View devSignalRound;
    @NonNull public final android.widget.TextView devSignalText;
    @NonNull public final android.widget.TextView downloadSpeed;
    @NonNull public final com.airbnb.lottie.LottieAnimationView uploadAnim;
    @NonNull public final android.widget.ImageView statusIcon1;
    @NonNull public final android.widget.ImageView icSuccess1;
    @NonNull public final android.widget.ImageView icSuccess2;
    @NonNull public final android.widget.ImageView icSuccess3;
    @NonNull public final android.widget.ImageView icSuccess4;
    @NonNull public final android.widget.ImageView statusIcon6;
    @NonNull public final com.airbnb.lottie.LottieAnimationView netInfo;
    @NonNull public final android.view.View netInfoRound;
    @NonNull public final android.widget.TextView netInfoText;
    @NonNull public final com.airbnb.lottie.LottieAnimationView netSecurity;
    @NonNull public final android.view.View netSecurityRound;
    @NonNull public final android.widget.TextView netSecurityText;
    @NonNull public final com.airbnb.lottie.LottieAnimationView netSpeed;
    @NonNull public final android.view.View netSpeedRound;
    @NonNull public final android.widget.TextView netSpeedText;
    @NonNull public final android.widget.TextView uploadSpeed;
    public SpeedTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.TextView downloadText
        , android.widget.TextView uploadText
        , androidx.cardview.widget.CardView cardView
        , com.airbnb.lottie.LottieAnimationView downloadAnim
        , androidx.cardview.widget.CardView cardView2
        , android.view.View divider
        , android.widget.TextView pingText
        , android.widget.TextView jitterText
        , com.airbnb.lottie.LottieAnimationView uploadAnim
        , android.widget.ImageView progressIcon
        , android.widget.ImageView statusIcon1
        , android.widget.ImageView statusIcon2
        , android.widget.ImageView statusIcon3
        , android.widget.ImageView statusIcon4
        , android.widget.ImageView statusIcon5
        , android.widget.ImageView statusIcon6
        , android.view.View lineView1
        , android.view.View lineView2
        , android.view.View lineView3
        , android.view.View lineView4
        , com.fendelia.server.ctslink.widget.XConstraintLayout layout
        , com.airbnb.lottie.LottieAnimationView pingAnim
        , androidx.cardview.widget.CardView cardView4
        , android.view.View divider2
        , android.widget.TextView loadText
        , com.airbnb.lottie.LottieAnimationView loadAnim
        , androidx.cardview.widget.CardView cardView5
        , android.view.View divider3
        , android.widget.TextView resultText
        , com.airbnb.lottie.LottieAnimationView resultAnim
        , androidx.cardview.widget.CardView cardView6
        , android.view.View divider4
        , android.widget.TextView footerText
        , android.widget.TextView textView2
        , android.widget.TextView footerNote
    ) {
        // The parent receives the component, the root and the observed-field count before any
        // field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // The four boostText fields take titleText, subtitleText, downloadText and uploadText, in
        // that order.
        this.boostTextTv1 = titleText;
        this.boostTextTv2 = subtitleText;
        this.boostTextTv3 = downloadText;
        this.boostTextTv4 = uploadText;
        // The devSignal group comes from downloadAnim, divider and pingText.
        this.devSignal = downloadAnim;
        this.devSignalRound = divider;
        this.devSignalText = pingText;
        // downloadSpeed holds the jitterText argument, not a speed text of its own name.
        this.downloadSpeed = jitterText;
        // uploadAnim keeps its parameter name.
        this.uploadAnim = uploadAnim;
        // statusIcon1 and statusIcon6 keep their names. icSuccess1 to icSuccess4 take statusIcon2
        // to statusIcon5, so each field's number is one lower than its parameter's.
        this.statusIcon1 = statusIcon1;
        this.icSuccess1 = statusIcon2;
        this.icSuccess2 = statusIcon3;
        this.icSuccess3 = statusIcon4;
        this.icSuccess4 = statusIcon5;
        this.statusIcon6 = statusIcon6;
        // The netInfo group comes from pingAnim, divider2 and loadText.
        this.netInfo = pingAnim;
        this.netInfoRound = divider2;
        this.netInfoText = loadText;
        // The netSecurity group comes from loadAnim, divider3 and resultText.
        this.netSecurity = loadAnim;
        this.netSecurityRound = divider3;
        this.netSecurityText = resultText;
        // The netSpeed group comes from resultAnim, divider4 and footerText.
        this.netSpeed = resultAnim;
        this.netSpeedRound = divider4;
        this.netSpeedText = footerText;
        // uploadSpeed holds footerNote, the last parameter.
        this.uploadSpeed = footerNote;
    }
}
