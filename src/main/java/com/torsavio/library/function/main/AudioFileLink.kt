/*
 * Function object that asks the shared file provider to load audio entries and returns its audio
 * live data.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

object AudioFileLink : () -> LiveData<List<Medium>> {
    override operator fun invoke(): LiveData<List<Medium>> {
        // The load is requested on each invocation, before the stream is returned.
        FileDataProvider.getInstance().loadAudios()
        return FileDataProvider.getInstance().audios
    }
}
