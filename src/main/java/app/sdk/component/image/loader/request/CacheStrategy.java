/*
 * Two flags choose whether an image may go to the memory cache and the disk cache; defaults()
 * enables both.
 */
package app.sdk.component.image.loader.request;

public class CacheStrategy {

    public boolean cacheMemory;
    public boolean cacheDisk;

    public CacheStrategy(boolean cacheMemory, boolean cacheDisk) {
        this.cacheMemory = cacheMemory;
        this.cacheDisk = cacheDisk;
    }

    public static CacheStrategy defaults() {
        return new CacheStrategy(true, true);
    }
}
