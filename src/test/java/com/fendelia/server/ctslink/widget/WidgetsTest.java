/*
 * Builds each custom widget in a Robolectric context themed with the app theme, drives it through
 * measure, layout, draw, touch or click, and checks the geometry, arcs, selection, input type,
 * children or background that results. ArcCanvas records the arcs a widget draws without painting
 * them, so the ring tests can read each arc's start, sweep and stroke width. layOut gives a view
 * an exact size before it is drawn. tap sends a down and up pair, then runs the main looper so
 * that any posted click happens. Each test builds its own widget.
 */
package com.fendelia.server.ctslink.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.fendelia.server.ctslink.R;
import com.fendelia.server.ctslink.module.home.widget.HollowLayout;
import com.fendelia.server.ctslink.module.home.widget.RoundIndicator;
import com.fendelia.server.ctslink.module.outside.marqueeview.MarqueeView;
import com.fendelia.server.ctslink.module.wifimanager.WifiPassWordView;
import com.jalritec.ui.widget.BottomMenuView;
import com.jalritec.ui.widget.CommonTextView;
import com.jalritec.ui.widget.RoundProgressBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * Widgets are built on this themed context, so the attributes and dimensions they read resolve
     * against the app theme.
     */
    private final Context context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    /** Keeps the start and sweep of each arc drawn, with the paint's stroke width at that moment. */
    private static final class ArcCanvas extends Canvas {
        /**
         * Each entry is {start, sweep, strokeWidth}, kept in drawing order, so index 0 is the
         * first arc a widget draws.
         */
        final List<float[]> arcs = new ArrayList<>();

        ArcCanvas() {
            // The 300×300 bitmap matches the size the ring tests lay their views out at.
            super(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawArc(RectF oval, float start, float sweep, boolean useCenter, Paint paint) {
            // super is not called, so nothing is painted. The stroke width is read at this moment
            // because a widget may change the paint between arcs.
            arcs.add(new float[] {start, sweep, paint.getStrokeWidth()});
        }
    }

    private static void layOut(View view, int width, int height) {
        // EXACTLY specs force the given size, whatever the view's own layout params say.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    @Test
    public void hollowLayoutCutsItsHoleFromItsWidth() {
        HollowLayout hollow = new HollowLayout(context, null);
        layOut(hollow, 1000, 2000);
        // The rects are asserted only after a full draw on a canvas of the laid-out size.
        hollow.draw(new Canvas(Bitmap.createBitmap(1000, 2000, Bitmap.Config.ARGB_8888)));
        assertEquals(new RectF(0, 0, 1000, 2000), hollow.overlayRect);
        // At width 1000 the hole is inset 50 px on each side, leaving 900 px across. Its top and
        // height are checked separately.
        assertEquals(50f, hollow.holeRect.left, 0.01f);
        assertEquals(950f, hollow.holeRect.right, 0.01f);
        assertEquals(118.92f, hollow.holeRect.top, 0.01f);
        assertEquals(711f, hollow.holeRect.height(), 0.01f);
    }

    @Test
    public void roundIndicatorDrawsItsShareOfTheRingOnlyAboveZero() {
        RoundIndicator indicator = new RoundIndicator(context, null);
        layOut(indicator, 300, 300);
        ArcCanvas canvas = new ArcCanvas();
        indicator.draw(canvas);
        // At its starting progress the indicator draws only one arc.
        assertEquals(1, canvas.arcs.size());
        indicator.setProgress(25);
        // The canvas keeps arcs across draws, so it is emptied before the second draw.
        canvas.arcs.clear();
        indicator.draw(canvas);
        assertEquals(2, canvas.arcs.size());
        // The second arc starts at -90°, the top of the circle. Progress 25 gives a 90° sweep, a
        // quarter of the ring.
        assertEquals(-90f, canvas.arcs.get(1)[0], 0f);
        assertEquals(90f, canvas.arcs.get(1)[1], 0f);
    }

    @Test
    public void roundProgressBarArcFollowsProgressAndNarrowsByItsPadding() {
        RoundProgressBar bar = new RoundProgressBar(context, null);
        layOut(bar, 300, 300);
        bar.setProgress(40);
        bar.setProgressPadding(2);
        ArcCanvas canvas = new ArcCanvas();
        bar.draw(canvas);
        float ring = context.getResources().getDimension(R.dimen.dp_8);
        // The first arc is the full 360° ring, drawn at the dp_8 stroke width.
        assertEquals(360f, canvas.arcs.get(0)[1], 0f);
        assertEquals(ring, canvas.arcs.get(0)[2], 0f);
        // Progress 40 sweeps 144°, which is 40 % of 360. Padding 2 narrows the stroke by 4, which
        // is 2 on each side.
        assertEquals(144f, canvas.arcs.get(1)[1], 0.01f);
        assertEquals(ring - 4, canvas.arcs.get(1)[2], 0f);
    }

    @Test
    public void bottomMenuViewPicksNoTabWhileIntercepting() {
        BottomMenuView menu = new BottomMenuView(context, null);
        // The bar holds two items and is 400 px wide. The tap at x=300 falls on the second item.
        menu.getMenu().add(0, 1, 0, "One");
        menu.getMenu().add(0, 2, 0, "Two");
        // Attached to a window, so that a tap's click runs.
        Robolectric.setupActivity(Activity.class).setContentView(menu, new ViewGroup.LayoutParams(400, 56));
        // Runs pending layout and posted work, so the bar is laid out before it is tapped.
        ShadowLooper.idleMainLooper();
        menu.setIntercept(true);
        tap(menu, 300, 28);
        // While intercepting, the tap leaves the first item, selected from the start, as the
        // choice.
        assertEquals(1, menu.getSelectedItemId());
        menu.setIntercept(false);
        tap(menu, 300, 28);
        assertEquals(2, menu.getSelectedItemId());
    }

    private static void tap(View view, float x, float y) {
        // Both events share one down time. The up comes 10 ms later at the same point, so the pair
        // reads as a tap.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // Idling the main looper runs the click that the up event posts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void wifiPassWordViewEyeTogglesHiddenAndShownInputButNotWhileLoading() {
        WifiPassWordView password = new WifiPassWordView(context, null);
        View eye = password.findViewById(R.id.iv_show);
        // The input type starts at 129. One eye click switches it to 144 and the mode to TEXT, and
        // a second click switches it back to 129.
        assertEquals(129, password.getEditText().getInputType());
        eye.performClick();
        assertEquals(144, password.getEditText().getInputType());
        assertEquals(WifiPassWordView.Mode.TEXT, password.getMode());
        eye.performClick();
        assertEquals(129, password.getEditText().getInputType());
        // In LOADING mode the eye click is ignored, so both the mode and the input type stay as
        // they were.
        password.setTextMode(WifiPassWordView.Mode.LOADING);
        eye.performClick();
        assertEquals(WifiPassWordView.Mode.LOADING, password.getMode());
        assertEquals(129, password.getEditText().getInputType());
    }

    @Test
    public void marqueeViewReplacesItsLinesAndRollsOnlyWithMoreThanOne() {
        MarqueeView marquee = new MarqueeView(context, null);
        // Two lines give two children and start the flipping.
        marquee.setItems(Arrays.asList("first", "second"));
        assertEquals(2, marquee.getChildCount());
        assertTrue(marquee.isFlipping());
        // setItems replaces the lines rather than appending them. A single line leaves one child
        // and nothing to flip.
        marquee.setItems(Arrays.asList("only"));
        assertEquals(1, marquee.getChildCount());
        assertEquals("only", ((TextView) marquee.getChildAt(0)).getText().toString());
        assertFalse(marquee.isFlipping());
    }

    @Test
    public void commonTextViewFallsBackToTheDefaultColourAndTakesASolidOne() {
        CommonTextView plain = new CommonTextView(context, null);
        // With no attributes set, the background is a GradientDrawable in the default colour
        // 0xFF2E5BFF.
        assertEquals(0xFF2E5BFF,
                ((GradientDrawable) plain.getBackground()).getColor().getDefaultColor());
        CommonTextView green = new CommonTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ctv_normal_color, "#FF00AA00").build());
        assertEquals(0xFF00AA00,
                ((GradientDrawable) green.getBackground()).getColor().getDefaultColor());
        CommonTextView upwards = new CommonTextView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.ctv_color_angle, "90").build());
        assertEquals(GradientDrawable.Orientation.BOTTOM_TOP,
                ((GradientDrawable) upwards.getBackground()).getOrientation());
    }
}
