/*
 * Describes one image load and runs it: the Builder collects the URL, target view, size and
 * listener, and load or into builds the request and submits it at once. The constructor fills in
 * defaults and seeds a queue with an InitTask, then submitTask runs a single job on the loader's
 * executor that polls and processes queued steps in order, while enqueue appends further steps
 * until the request is canceled. Cancellation or any thrown error becomes an ErrorTask and empties
 * the queue. Results pass through MainThreadCallback, which sets the bitmap on the view only while
 * the view's tag still matches this request, and calls the caller on the main thread when the
 * thread mode is n.MAIN.
 */
package app.sdk.component.image.loader.request;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bytedance.sdk.component.d.n;
import com.bytedance.sdk.component.d.p;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;

import app.sdk.component.image.loader.task.ErrorTask;
import app.sdk.component.image.loader.task.InitTask;
import app.sdk.component.image.loader.task.RequestTask;
import app.sdk.component.image.loader.ImageResult;
import app.sdk.component.image.loader.ImageTask;
import app.sdk.component.image.loader.ImageRequestBuilder;
import app.sdk.component.image.loader.ImageCallback;
import app.sdk.component.image.loader.ImageListener;

/**
 * 表示一个具体图片请求的实现类。
 */
public class ImageRequest implements ImageTask {
    /**
     * Read by the worker loop before each poll; volatile so a write from another thread is seen
     * there.
     */
    private volatile boolean canceled;
    ImageCallback callback;
    String cacheKey;
    /**
     * Weak so a pending request does not keep the view alive; the referent may be gone when a
     * result arrives, which onSuccess checks.
     */
    WeakReference<ImageView> imageViewRef;
    CacheStrategy cacheStrategy;
    ImageView.ScaleType scaleType;
    Bitmap.Config bitmapConfig;
    int width;
    int height;
    private p resultType;
    private n threadMode;
    private String url;
    private String tag;
    private Future<?> future;
    private ImageListener listener;
    /**
     * Steps run in FIFO order by the executor job; a LinkedBlockingQueue lets steps be added and
     * polled from different threads.
     */
    private Queue<RequestTask> taskQueue = new LinkedBlockingQueue<>();
    private boolean preload;
    private final Handler mainHandler;

    /**
     * 表明图片是否需要缓存。
     */
    boolean cacheEnabled;

    private ImageRequest(Builder builder) {
        // Bound to the main looper so runnables posted from the worker thread run on the UI
        // thread.
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.cacheEnabled = true;

        this.cacheKey = builder.cacheKey;
        // Every result passes through this wrapper for the tag check and thread dispatch; a null
        // caller callback is allowed because the wrapper checks its delegate before each call.
        this.callback = new MainThreadCallback(builder.callback);
        this.imageViewRef = new WeakReference<>(builder.imageView);
        // Missing options fall back: both cache layers on, result type p.BITMAP and thread mode
        // n.MAIN.
        this.cacheStrategy = builder.cacheStrategy != null ? builder.cacheStrategy : CacheStrategy.defaults();
        this.scaleType = builder.scaleType;
        this.bitmapConfig = builder.bitmapConfig;
        this.width = builder.width;
        this.height = builder.height;
        this.resultType = builder.resultType != null ? builder.resultType : p.BITMAP;
        this.threadMode = builder.threadMode != null ? builder.threadMode : n.MAIN;
        this.listener = builder.listener;
        // setTag runs after imageViewRef is assigned, so the view is tagged with the URL. With an
        // empty URL neither tag nor url is set; tag stays null and isTagMatching can then never
        // pass.
        if (!TextUtils.isEmpty(builder.url)) {
            setTag(builder.url);
            setUrl(builder.url);
        }
        this.preload = builder.preload;

        // Every request starts with InitTask at the head of the queue.
        taskQueue.add(new InitTask());
    }

    /**
     * Returns false once canceled, so no step is added after cancellation; otherwise the queue,
     * created with its default capacity, accepts the task.
     */
    public boolean enqueue(RequestTask task) {
        if (canceled) {
            return false;
        }
        return taskQueue.add(task);
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }

    public p getResultType() {
        return this.resultType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPreload() {
        return preload;
    }

    public void setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
    }

    public String getUrl() {
        return this.url;
    }

    /**
     * Runs the ErrorTask at once on the calling thread, then clears the queue so no remaining step
     * runs after the failure.
     */
    private void sendError(int code, String error, Throwable e) {
        new ErrorTask(code, error, e).process(this);
        taskQueue.clear();
    }

    /**
     * Called by Builder.load and Builder.into. With a null executor nothing runs, yet the request
     * is still returned; exceptions while getting the executor or submitting are logged, not
     * rethrown.
     */
    ImageTask submitTask() {
        try {
            ExecutorService executor = ImageLoader.getInstance().getExecutorService();
            if (executor != null) {
                future = executor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // 依次执行队列中的任务，直到队列为空或请求被取消
                        try {
                            RequestTask task;
                            // The canceled check comes before poll, so a cancel between steps
                            // stops before the next one is taken; steps enqueued while an earlier
                            // step runs are taken by this same loop.
                            while (!canceled && (task = taskQueue.poll()) != null) {
                                if (listener != null) {
                                    listener.onTaskStart(task.getName(), ImageRequest.this);
                                }
                                task.process(ImageRequest.this);
                                if (listener != null) {
                                    listener.onTaskEnd(task.getName(), ImageRequest.this);
                                }
                            }

                            // Cancellation is reported once, as code 1003, after the loop stops.
                            if (canceled) {
                                sendError(1003, "canceled", null);
                            }
                        } catch (Throwable e) {
                            // Any throwable from a step or a listener call ends the run with code
                            // 2000 and its message; onTaskEnd then receives the name "exception"
                            // rather than the step's name.
                            sendError(2000, e.getMessage(), e);
                            if (listener != null) {
                                listener.onTaskEnd("exception", ImageRequest.this);
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e("ImageRequest", e.getMessage());
            FileItem.logError(e.getMessage());
        }
        return this;
    }

    /**
     * 获取图片宽度。
     *
     * @return 图片宽度。
     */
    public int getWidth() {
        return width;
    }

    /**
     * 获取图片高度。
     *
     * @return 图片高度。
     */
    public int getHeight() {
        return height;
    }

    public void setTag(String tag) {
        // Stores this request's tag on the view under key 1094453505; a later request for the same
        // view overwrites it, which is how isTagMatching recognizes a stale result.
        if (imageViewRef != null && imageViewRef.get() != null) {
            imageViewRef.get().setTag(1094453505, tag);
        }
        this.tag = tag;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public ImageCallback getCallback() {
        return callback;
    }

    public Bitmap.Config getBitmapConfig() {
        return bitmapConfig;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getTag() {
        return tag;
    }

    /**
     * Fields are package-visible so the private ImageRequest constructor can copy them; load and
     * into each build and submit a new request, so calling either twice starts two loads.
     */
    public static class Builder implements ImageRequestBuilder {
        String url;
        ImageCallback callback;
        ImageListener listener;
        ImageView imageView;
        CacheStrategy cacheStrategy;
        ImageView.ScaleType scaleType;
        Bitmap.Config bitmapConfig;
        int width;
        int height;
        private p resultType;
        private n threadMode;
        private boolean preload;
        private String cacheKey;

        @Override
        public ImageTask load(ImageCallback callback) {
            this.callback = callback;
            ImageRequest request = new ImageRequest(this);
            request.submitTask();
            return request;
        }

        @Override
        public ImageTask into(ImageView imageView) {
            // Captured weakly by the request and tagged with the URL before the job is submitted.
            this.imageView = imageView;
            ImageRequest request = new ImageRequest(this);
            request.submitTask();
            return request;
        }

        @Override
        public ImageRequestBuilder setListener(ImageListener listener) {
            this.listener = listener;
            return this;
        }

        @Override
        public ImageRequestBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public ImageRequestBuilder setCacheKey(String cacheKey) {
            this.cacheKey = cacheKey;
            return this;
        }

        @Override
        public ImageRequestBuilder setWidth(int width) {
            this.width = width;
            return this;
        }

        @Override
        public ImageRequestBuilder setHeight(int height) {
            this.height = height;
            return this;
        }
    }

    // 按线程模式分发回调，并在标签匹配时把位图设置到 ImageView 上
    private class MainThreadCallback implements ImageCallback {
        ImageCallback delegate;

        MainThreadCallback(ImageCallback callback) {
            delegate = callback;
        }

        /**
         * True only when the view's tag under 1094453505 equals this request's current tag.
         * Example: a view reused for URL B after request A now carries tag B, so A's result is not
         * applied.
         */
        private boolean isTagMatching(ImageView imageView) {
            if (imageView != null) {
                Object key = imageView.getTag(1094453505);
                return key != null && key.equals(getTag());
            }
            return false;
        }

        @Override
        public void onSuccess(final ImageResult result) {
            // The view is updated only when it still exists, the result type is p.BITMAP and the
            // tag matches; the data is cast to Bitmap in that case, and setImageBitmap is always
            // posted to the main handler whatever the thread mode.
            final ImageView imageView = imageViewRef.get();
            if (imageView != null
                    && getResultType() == p.BITMAP
                    && isTagMatching(imageView)) {
                final Bitmap bitmap = (Bitmap) result.getData();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }

            // With n.MAIN the delegate is called on the main thread after the posted view update,
            // since both go in order through the same handler; otherwise it runs on the thread
            // that delivered the result.
            if (threadMode == n.MAIN) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onSuccess(result);
                        }
                    }
                });
            } else {
                if (delegate != null) {
                    delegate.onSuccess(result);
                }
            }
        }

        @Override
        public void onFailed(final int code, final String error, final Throwable e) {
            // Failures follow the same thread rule as onSuccess but make no change to the view.
            if (threadMode == n.MAIN) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delegate != null) {
                            delegate.onFailed(code, error, e);
                        }
                    }
                });
            } else {
                if (delegate != null) {
                    delegate.onFailed(code, error, e);
                }
            }
        }
    }
}
