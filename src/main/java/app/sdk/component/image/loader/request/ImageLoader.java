/*
 * A single shared ImageLoader, created when the class loads, owns one cached thread pool and
 * exposes it through getExecutorService. That pool makes threads as tasks need them and reuses
 * idle ones, so it has no fixed upper size.
 */
package app.sdk.component.image.loader.request;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 执行图片请求的线程池。
 */
public class ImageLoader {
    private static final ImageLoader instance = new ImageLoader();
    private final ExecutorService executorService = Executors.newCachedThreadPool();

    public static ImageLoader getInstance() {
        return instance;
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }
}
