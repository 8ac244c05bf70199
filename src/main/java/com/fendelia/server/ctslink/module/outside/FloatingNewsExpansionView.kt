/*
 * Shows a refreshable list of news items that opens a web page for the tapped item. The
 * constructor creates the adapter, loads data and then wires listeners. Loading uses news already
 * held by NewsDataApiManager; when that is empty, it shows a loading layout and fetches.
 * Pull-to-refresh and a tap on the empty layout both fetch again. fillRecyclerViewData decides
 * between the list and the empty layout. The width of the list is copied from the root after
 * layout.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.tracking.helper.TrackHelper
import app.ext.util.ViewExtKt
import app.clean.viewmodel.ItemClickListener
import app.clean.viewmodel.NewsListAdapter
import app.policy.prefs.PolicyManager
import app.ui.binding.RefreshListBinding2
import news.NewsItem

class FloatingNewsExpansionView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private var mBinding: RefreshListBinding2 =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.lbesec_view_floating_news_expansion_layout, this, true)

    private var adapter: NewsListAdapter? = null

    /**
     * Order matters: initRecyclerView creates the adapter that loadNewsData fills and that
     * initListeners gives a click listener. With a null adapter the ?. calls do nothing.
     */
    init {
        initRecyclerView()
        loadNewsData()
        initListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs the popup-show event on each attach to a window.
        TrackHelper.logEvent("event_function_popup_show", "type", "news")
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // The app mark stays hidden unless the "page_default" policy flag is true, and the default
        // is false.
        val isLogoShown =
            PolicyManager.getInstance().getPreferences("page_default")
                .getBoolean("non_lockscreen_logo_show", false)
        if (isLogoShown) {
            ViewExtKt.beVisible(mBinding.tvAppMark)
        } else {
            ViewExtKt.beGone(mBinding.tvAppMark)
        }
    }

    private fun loadNewsData() {
        val newsInfoList = NewsDataApiManager.getNews()
        if (newsInfoList.isNotEmpty()) {
            ViewExtKt.beGone(mBinding.loadingLayout)
            fillRecyclerViewData(newsInfoList)
            return
        }
        // Hides the retry layout while the loading layout is shown during the fetch.
        ViewExtKt.beGone(mBinding.emptyLayout)
        ViewExtKt.beVisible(mBinding.loadingLayout)
        NewsDataApiManager.fetchNews {
            ViewExtKt.beGone(mBinding.loadingLayout)
            fillRecyclerViewData(it)
        }
    }

    private fun initListeners() {
        // Each pull fetches fresh news and ends the refresh animation in the callback.
        mBinding.smartRefresh.setOnRefreshListener {
            NewsDataApiManager.fetchNews {
                fillRecyclerViewData(it)
                mBinding.smartRefresh.finishRefresh()
            }
        }
        adapter?.setItemListener(object : ItemClickListener {
            override fun onItemClick(item: NewsItem) {
                openNewsWebPage(item)
            }

        })
        // Tapping the empty layout retries the load path.
        mBinding.emptyLayout.setOnClickListener {
            loadNewsData()
        }
    }

    @SuppressLint("LogNotTimber")
    fun fillRecyclerViewData(list: List<NewsItem>?) {
        Log.d("NewsExpansionView", "fillRecyclerViewData() called with: list = $list")
        // A null or empty result shows the empty layout only when the adapter holds nothing.
        // Otherwise the items already on screen stay visible, and a non-empty result replaces
        // them.
        if (list.isNullOrEmpty()) {
            if (adapter != null && adapter!!.isEmpty) {
                ViewExtKt.beVisible(mBinding.emptyLayout)
                ViewExtKt.beGone(mBinding.smartRefresh)
            } else {
                ViewExtKt.beGone(mBinding.emptyLayout)
                ViewExtKt.beVisible(mBinding.smartRefresh)
            }
        } else {
            ViewExtKt.beVisible(mBinding.smartRefresh)
            adapter?.setData(list)
        }
    }

    private fun openNewsWebPage(item: NewsItem) {
        WifiNewsWebActivity.start(context, item.artTitle, item.link)
    }

    /*** RecyclerView **/
    private fun initRecyclerView() {
        adapter = NewsListAdapter(context)
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        mBinding.smartRefresh.setEnableLoadMore(false)
        // Posted so it runs after layout, when the root width is known; a width of 0 or less is
        // skipped.
        mBinding.root.post {
            if (mBinding.root.width <= 0) return@post
            val layoutParams = mBinding.recyclerView.layoutParams
            layoutParams.width = mBinding.root.width
            mBinding.recyclerView.layoutParams = layoutParams
        }
    }


}
