package com.torsavio.library.function.filemanager.control

import androidx.lifecycle.MutableLiveData
import app.function.file.data.model.entity.FileItem

/** Hands the list a file screen shows to the preview that pages through it. */
class FileManagerDataProvider private constructor() {
    private val fileList = MutableLiveData<List<FileItem>>()

    fun getFileList() = fileList

    companion object {
        private val single by lazy { FileManagerDataProvider() }

        @JvmStatic
        fun getInstance() = single
    }
}
