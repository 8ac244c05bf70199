package app.sdk.component.image.loader;

/**
 * 一个已提交的图片请求。
 */
public interface ImageTask {
}
