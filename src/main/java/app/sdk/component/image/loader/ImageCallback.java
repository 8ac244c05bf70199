/*
 * Receives the outcome of one image request: a result on success, or a code, message and cause on
 * failure.
 */
package app.sdk.component.image.loader;

/**
 * 图片请求的结果回调。
 */
public interface ImageCallback {

    void onSuccess(ImageResult result);

    void onFailed(int code, String error, Throwable e);
}
