package news;

/**
 * One news article as the news server lists it and the floating news views show it.
 */
public final class NewsItem {
    public String artTitle;
    /** The article's page, opened in WifiNewsWebActivity. */
    public String link;
    public int readCount;
    /** Publication time, epoch milliseconds. */
    public long timestamp;
    /** Its pictures; null or empty when it has none. */
    public String[] imageUrl;
    /** 3 for an article shown with several pictures, any other value for one. */
    public int type;
}
