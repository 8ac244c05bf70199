/*
 * Logs an image request error at error level under the tag ImageLoader; a null message is logged
 * as the text "null".
 */
package app.sdk.component.image.loader.request;

import android.util.Log;

/**
 * 图片请求的错误日志。
 */
public class FileItem {

    public static void logError(String message) {
        Log.e("ImageLoader", String.valueOf(message));
    }
}
