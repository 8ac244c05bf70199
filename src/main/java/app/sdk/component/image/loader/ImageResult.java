/*
 * Wraps one request's result as an untyped object, set once at construction and returned unchanged
 * by getData.
 */
package app.sdk.component.image.loader;

/**
 * 图片请求的结果。
 */
public class ImageResult {
    private final Object data;

    public ImageResult(Object data) {
        this.data = data;
    }

    /**
     * 结果数据，结果类型为 BITMAP 时是 Bitmap。
     */
    public Object getData() {
        return data;
    }
}
