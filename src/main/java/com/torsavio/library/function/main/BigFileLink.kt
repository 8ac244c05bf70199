/*
 * Function object that asks the shared file provider to load big files and returns its big-file
 * live data.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

object BigFileLink : () -> LiveData<List<Medium>> {
    override fun invoke(): LiveData<List<Medium>> {
        // The load is requested on each invocation, before the stream is returned.
        FileDataProvider.getInstance().loadBigFiles()
        return FileDataProvider.getInstance().bigFiles
    }
}
