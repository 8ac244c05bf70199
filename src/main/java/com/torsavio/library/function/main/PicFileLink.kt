/*
 * Function object that asks the shared file provider to load images and returns its image live
 * data.
 */
package com.torsavio.library.function.main

import androidx.lifecycle.LiveData
import com.torsavio.library.function.filemanager.control.FileDataProvider
import com.torsavio.library.function.filemanager.models.Medium

object PicFileLink : () -> LiveData<List<Medium>> {
    override fun invoke(): LiveData<List<Medium>> {
        // The load is requested on each invocation, before the stream is returned.
        FileDataProvider.getInstance().loadImages()
        return FileDataProvider.getInstance().images
    }
}
