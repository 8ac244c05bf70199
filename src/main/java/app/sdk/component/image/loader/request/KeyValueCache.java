package app.sdk.component.image.loader.request;

/**
 * Minimal key-value cache contract: lookup by key, and a put returning a boolean.
 */
public interface KeyValueCache<K, V> {

    V get(K key);

    boolean put(K key, V value);
}
