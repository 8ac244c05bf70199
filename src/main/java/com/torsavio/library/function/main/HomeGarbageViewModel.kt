package com.torsavio.library.function.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The home page's junk figures, filled by [GarbageLoader].
 */
class HomeGarbageViewModel : ViewModel() {
    val garbageSize = MutableLiveData<Long>()
    val appCount = MutableLiveData<Int>()
    val photoCount = MutableLiveData<Int>()
}
