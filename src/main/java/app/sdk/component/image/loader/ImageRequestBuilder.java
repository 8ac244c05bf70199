/*
 * Sets a request's URL, size and listener, each setter returning the builder for chaining. The
 * request is then submitted either with a callback or straight into an ImageView, and the
 * submitted task is returned.
 */
package app.sdk.component.image.loader;

import android.widget.ImageView;

/**
 * 构建并提交图片请求。
 */
public interface ImageRequestBuilder {

    ImageTask load(ImageCallback callback);

    ImageTask into(ImageView imageView);

    ImageRequestBuilder setListener(ImageListener listener);

    ImageRequestBuilder setUrl(String url);

    ImageRequestBuilder setWidth(int width);

    ImageRequestBuilder setHeight(int height);
}
