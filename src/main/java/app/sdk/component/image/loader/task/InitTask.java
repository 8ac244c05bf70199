/*
 * Fetches the image at the request's URL and decodes it with the request's bitmap config, then
 * hands the bitmap to the request's callback. Any failure leaves as an IOException before the
 * callback is reached.
 */
package app.sdk.component.image.loader.task;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import app.sdk.component.image.loader.ImageResult;
import app.sdk.component.image.loader.request.ImageRequest;

/**
 * 读取请求的 URL 并解码成位图；读取或解码失败时抛出异常，由请求按错误 2000 回调。
 */
public class InitTask implements RequestTask {

    @Override
    public String getName() {
        return "init";
    }

    @Override
    public void process(ImageRequest request) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = request.getBitmapConfig();
        Bitmap bitmap;
        // try-with-resources closes the stream even when decoding throws.
        try (InputStream in = new URL(request.getUrl()).openStream()) {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        }
        // decodeStream returns null for data it cannot decode instead of throwing, so this turns
        // that case into the same IOException failure as a read error.
        if (bitmap == null) {
            throw new IOException("decode failed: " + request.getUrl());
        }
        request.getCallback().onSuccess(new ImageResult(bitmap));
    }
}
