package app.sdk.component.image.loader.request;

/**
 * 请求事件监听器，主要用于监控请求事件的改变。
 *
 * @param <K> 事件对应的输入参数的类型，如果没有，则可以用 Object。
 * @param <V> 事件对应的输出参数的类型，如果没有，则可以用 Object。
 */
public interface EventListener<K, V> {

    /**
     * 开始事件。
     *
     * @param key   事件的输入参数。
     * @param value 事件的输出参数。
     */
    void onStart(K key, V value);

    /**
     * 结束事件。
     *
     * @param key   事件的输入参数。
     * @param value 事件的输出参数。
     */
    void onEnd(K key, V value);
}
