package com.fendelia.server.ctslink.module.complete

/**
 * The result pages shown in this run of the app, each type once, in the order first shown.
 */
class UsedCompletePageRecordManager {
    val usedTypes: MutableList<CompleteRecommendType> = mutableListOf()

    fun record(type: CompleteRecommendType) {
        if (type !in usedTypes) {
            usedTypes.add(type)
        }
    }

    companion object INSTANCE {
        val instance: UsedCompletePageRecordManager by lazy { UsedCompletePageRecordManager() }
    }
}
