/*
 * Abstract base for a progress row binding that exposes the round progress bar and three text
 * views as public final fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.jalritec.ui.widget.RoundProgressBar;

/**
 * Abstract holder for a progress row. In ProgressItemBinding, tvAntiVirusCount, tvAntiVirusName and
 * tvProgressValue are the views with ids tv_anti_virus_count, tv_anti_virus_name and tv_progress_value.
 */
public abstract class ProgressBaseBinding extends ViewDataBinding {

    @NonNull
    public final RoundProgressBar progressBar;

    @NonNull
    public final TextView tvAntiVirusCount;

    @NonNull
    public final TextView tvAntiVirusName;

    @NonNull
    public final TextView tvProgressValue;

    /**
     * Subclasses pass views by position: tvValue, tvLabel and tvDetail become tvAntiVirusCount,
     * tvAntiVirusName and tvProgressValue, so swapping two TextView arguments compiles but wires
     * the wrong view.
     */
    public ProgressBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView textViewAc, LottieAnimationView lottieView,
                                  RoundProgressBar progressBar, TextView tvValue,
                                  TextView tvLabel, TextView tvDetail) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.tvAntiVirusCount = tvValue;
        this.tvAntiVirusName = tvLabel;
        this.tvProgressValue = tvDetail;
    }
}
