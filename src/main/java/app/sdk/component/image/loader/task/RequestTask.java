/*
 * Declares one named step of an image request; a step reports failure by throwing IOException.
 */
package app.sdk.component.image.loader.task;

import java.io.IOException;

import app.sdk.component.image.loader.request.ImageRequest;

/**
 * 图片请求中的一步，由请求的工作线程依次执行。
 */
public interface RequestTask {

    String getName();

    void process(ImageRequest request) throws IOException;
}
