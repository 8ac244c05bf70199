package app.clean.viewmodel;

/**
 * Receives the bound item of a tapped row, after the click throttle passes.
 */
public interface ItemClickListener {
    void onItemClick(NewsData.NewsItem newsItem);
}
