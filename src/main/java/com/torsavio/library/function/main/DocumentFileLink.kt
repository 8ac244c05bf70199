/*
 * Function object that asks the shared file provider to load documents and returns its document
 * live data.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

object DocumentFileLink : () -> LiveData<List<Medium>> {
    override fun invoke(): LiveData<List<Medium>> {
        // The load is requested on each invocation, before the stream is returned.
        FileDataProvider.getInstance().loadDocuments()
        return FileDataProvider.getInstance().documents
    }
}
