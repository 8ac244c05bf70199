/*
 * Receives the news item whose row was clicked.
 */
package app.clean.viewmodel;

import news.NewsItem;

public interface ItemClickListener {
    void onItemClick(NewsItem newsItem);
}
