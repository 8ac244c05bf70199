/*
 * Posts the garbage size, app count and photo count to the view model on the IO dispatcher, using
 * the clean manager's total when it is nonzero and random figures otherwise.
 */
package com.torsavio.library.function.main

import app.library.core.common.util.AppInstallChecker
import com.torsavio.library.function.clean.garbage.GarbageCleanManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.random.Random

class GarbageLoader(private val viewModel: HomeGarbageViewModel) {

    suspend fun loadData(){
        val manager = GarbageCleanManager.instance()
        // postValue is used because this block runs off the main thread.
        withContext(Dispatchers.IO) {
            if (manager.totalSize() != 0L) {
                viewModel.garbageSize.postValue(manager.totalSize())
            } else {
                // nextInt(40) returns 0..39, so progress is 40..79.
                val progress = Random.nextInt(40) + 40
                // Example: totalBytes 1000 and progress 60 give 1000*60*1024/100 = 614400.
                val size = AppInstallChecker.totalBytes() * progress * 1024 / 100
                viewModel.garbageSize.postValue(size)
                //如果垃圾缓存为空，则给出模拟值：缓存总内存 * 40%~80%
            }
            // Both counts are random on every load: apps 8..14, photos 40..59.
            val appCount = Random.nextInt(7) + 8
            val photoCount = Random.nextInt(20) + 40
            viewModel.appCount.postValue(appCount)
            viewModel.photoCount.postValue(photoCount)
        }

    }
}
