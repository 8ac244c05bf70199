/*
 * Hears when each named task of a request starts and ends, along with the task itself.
 */
package app.sdk.component.image.loader;

/**
 * 监听请求中每个任务的开始和结束。
 */
public interface ImageListener {

    void onTaskStart(String name, ImageTask task);

    void onTaskEnd(String name, ImageTask task);
}
