/*
 * Holds the views of a settings page in public final fields: three icons, three row layouts, a
 * title layout and five texts. The constructor forwards the component, root and field count to
 * ViewDataBinding and copies each view into its field. The root frame layout is the one argument
 * it keeps nowhere.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.fendelia.server.ctslink.widget.XFrameLayout;
import com.fendelia.server.ctslink.widget.XLinearLayout;

public abstract class SettingsPageBinding extends ViewDataBinding {

    // Views
    @NonNull
    public final ImageView firstIcon;
    @NonNull
    public final ImageView secondIcon;
    @NonNull
    public final ImageView thirdIcon;
    @NonNull
    public final XLinearLayout firstLayout;
    @NonNull
    public final XLinearLayout secondLayout;
    @NonNull
    public final XLinearLayout thirdLayout;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;

    public SettingsPageBinding(Object bindingComponent, View root, int localFieldCount, XFrameLayout rootLayout, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, XLinearLayout firstLayout, XLinearLayout secondLayout, XLinearLayout thirdLayout, RelativeLayout titleLayout, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, TextView fifthText) {
        super(bindingComponent, root, localFieldCount);
        // Icons, rows and texts keep their argument names, so firstIcon lands in firstIcon and
        // fifthText in fifthText.
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        // The title layout argument is stored under the name relativeLayout.
        this.relativeLayout = titleLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
    }
}
