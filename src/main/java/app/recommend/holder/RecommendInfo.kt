package app.recommend.holder

import android.view.View
import com.fendelia.server.ctslink.module.complete.CompleteRecommendType

/**
 * One row of the result page's list: a card offering another feature ([type], started by
 * RecommendViewHolder), or, with [isAd], the native ad's [view].
 */
class RecommendInfo(
    val iconRes: Int,
    val title: String,
    val content: String,
    val actionText: String,
    val type: CompleteRecommendType,
    val isAd: Boolean,
    val view: View?
)
