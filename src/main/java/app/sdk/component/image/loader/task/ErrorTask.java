/*
 * A request task that carries a failure's code, message and cause, set once at construction.
 * Processing it passes all three unchanged to the request's ImageCallback.onFailed, on whatever
 * thread runs process. Its name is always "error".
 */
package app.sdk.component.image.loader.task;

import app.sdk.component.image.loader.request.ImageRequest;

/**
 * 把错误交给请求的回调。
 */
public class ErrorTask implements RequestTask {
    private final int code;
    private final String error;
    private final Throwable throwable;

    public ErrorTask(int code, String error, Throwable throwable) {
        this.code = code;
        this.error = error;
        this.throwable = throwable;
    }

    @Override
    public String getName() {
        return "error";
    }

    @Override
    public void process(ImageRequest request) {
        request.getCallback().onFailed(code, error, throwable);
    }
}
