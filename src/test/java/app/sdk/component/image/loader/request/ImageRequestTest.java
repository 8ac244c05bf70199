/*
 * Loads images through ImageRequest.Builder from file URLs and checks the callback's answer. A
 * real PNG decodes to a bitmap of the written size, and a missing file fails with code 2000.
 * Native graphics mode makes the PNG encoding and decoding real, so the decoded dimensions carry
 * meaning.
 */
package app.sdk.component.image.loader.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;

import app.sdk.component.image.loader.ImageCallback;
import app.sdk.component.image.loader.ImageResult;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageRequestTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The callback writes into this slot: the decoded data on success, the error code on failure.
     * Null means no answer has come yet.
     */
    private final Object[] outcome = new Object[1];

    private final ImageCallback callback = new ImageCallback() {
        @Override
        public void onSuccess(ImageResult result) {
            outcome[0] = result.getData();
        }

        @Override
        public void onFailed(int code, String error, Throwable e) {
            outcome[0] = code;
        }
    };

    /**
     * Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so a
     * result posted there is delivered. It returns null if nothing came.
     */
    private Object load(String url) throws InterruptedException {
        new ImageRequest.Builder().setUrl(url).load(callback);
        for (int i = 0; i < 250 && outcome[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return outcome[0];
    }

    @Test
    public void requestDecodesTheImageAtItsUrlOnTheMainThread() throws Exception {
        File png = folder.newFile("image.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 2 × 3 bitmap saved at quality 100 has distinct width and height, so a decode with
            // the sides swapped fails the checks.
            Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        Bitmap bitmap = (Bitmap) load(png.toURI().toString());
        assertEquals(2, bitmap.getWidth());
        assertEquals(3, bitmap.getHeight());
    }

    @Test
    public void missingImageFailsWithError2000() throws Exception {
        assertEquals(2000, load(new File(folder.getRoot(), "missing.png").toURI().toString()));
    }
}
