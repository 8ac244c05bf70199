/*
 * Shows news headlines as a scrolling marquee in a frame layout. It uses news already held by
 * NewsDataApiManager and only fetches when that list is empty, then passes each item's title to
 * the marquee.
 */
package com.fendelia.server.ctslink.module.outside

import com.fendelia.server.ctslink.R
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding.MarqueeItemBinding
import news.NewsItem

class FloatingNewsCollapseView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {
    /**
     * Declared before the init block, so it is already inflated and attached when initLayoutData
     * runs.
     */
    private  var binding: MarqueeItemBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_view_floating_news_collapse_layout, this, true)

    init {
        initLayoutData()
    }

    private fun initLayoutData() {
        val newsInfoList = NewsDataApiManager.getNews()
        if (newsInfoList.isNotEmpty()) {
            fillDataList(newsInfoList)
        } else {
            NewsDataApiManager.fetchNews {
                fillDataList(it)
            }
        }
    }

    @SuppressLint("LogNotTimber")
    fun fillDataList(list: List<NewsItem>?) {
        Log.d("NewsCollapseView", "fillDataList() called with: list = $list")
        if (list != null) {
            val newsTitles = list.map { it.artTitle }
            binding.marqueeView.setItems(newsTitles)
        }
    }
}
