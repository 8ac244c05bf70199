package standin;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Part of the ad SDKs' stand-ins (GDT, Klevin, Baidu; not served): the view every stand-in ad
 * shows, a grey panel labelled "Ad" with a close (or skip) button in its corner.
 */
public final class AdPlaceholder extends FrameLayout {
    public final TextView label;
    public final TextView close;

    public AdPlaceholder(Context context, String closeText, View.OnClickListener onClick, View.OnClickListener onClose) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.BLACK);
        label.setGravity(Gravity.CENTER);
        label.setMinHeight(200);
        label.setOnClickListener(onClick);
        addView(label, new LayoutParams(-1, -1));
        close = new TextView(context);
        close.setText(closeText);
        close.setTextColor(Color.BLACK);
        close.setPadding(24, 8, 24, 8);
        close.setOnClickListener(onClose);
        addView(close, new LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
    }
}
