/*
 * Checks BaseDialog through a subclass whose createView makes a single button that calls onClose.
 * The button is already inside the binding's container right after the constructor returns. So
 * createView runs during construction, not at show, and listeners set after new find their views
 * in place.
 */
package app.base.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Callers set a dialog's listeners right after `new`, before it shows; its own button closes it. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {
    static final class OneButtonDialog extends BaseDialog {
        Button button;

        OneButtonDialog(Activity activity) {
            super(activity);
        }

        @Override
        public View createView(ViewGroup parent) {
            button = new Button(parent.getContext());
            // onClose is the dialog's own close path; after the click, isShowing must be false.
            button.setOnClickListener(v -> onClose());
            return button;
        }
    }

    @Test
    public void contentIsInTheFrameAtOnceAndItsButtonCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        OneButtonDialog dialog = new OneButtonDialog(activity);
        assertSame(dialog.getBinding().container, dialog.button.getParent());
        dialog.show();
        assertTrue(dialog.isShowing());
        dialog.button.performClick();
        assertFalse(dialog.isShowing());
    }
}
