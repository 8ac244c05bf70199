package com.fendelia.server.ctslink.module.outside

import android.util.Log
import app.network.http.HttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import news.NewsItem
import org.json.JSONArray
import java.util.concurrent.TimeUnit

/**
 * The news list of the floating news views: fetched from the news server and kept for the views
 * made later.
 */
object NewsDataApiManager {
    const val NEWS_URL = "https://newsapi.example/news/get_news"

    @Volatile
    private var news: List<NewsItem> = emptyList()

    /** The last list fetched; empty until a fetch succeeds. */
    fun getNews(): List<NewsItem> = news

    /**
     * Fetches the list off the main thread and hands it to [callback] on the main thread; null
     * when the fetch fails, and the kept list stays as it was.
     */
    fun fetchNews(callback: (List<NewsItem>?) -> Unit) {
        GlobalScope.launch(Dispatchers.IO) {
            val list = try {
                parse(String(HttpClient.post(NEWS_URL, emptyMap(), ByteArray(0), TimeUnit.SECONDS.toMillis(20)), Charsets.UTF_8))
                    .also { news = it }
            } catch (e: Exception) {
                Log.w("NewsDataApiManager", "news request failed: $e")
                null
            }
            withContext(Dispatchers.Main) { callback(list) }
        }
    }

    /**
     * The answer: a JSON array of {"title", "link", "read_count", "timestamp", "images": [..],
     * "type"}.
     */
    fun parse(json: String): List<NewsItem> {
        val array = JSONArray(json)
        return (0 until array.length()).map { i ->
            val entry = array.getJSONObject(i)
            NewsItem().apply {
                artTitle = entry.getString("title")
                link = entry.getString("link")
                readCount = entry.optInt("read_count")
                timestamp = entry.optLong("timestamp")
                val images = entry.optJSONArray("images")
                imageUrl = Array(images?.length() ?: 0) { images!!.getString(it) }
                type = entry.optInt("type")
            }
        }
    }
}
