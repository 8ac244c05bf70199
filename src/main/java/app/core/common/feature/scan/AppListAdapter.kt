package app.core.common.feature.scan

import app.function.file.data.model.entity.FileItem

/** Hears an antivirus scan: its percent and its steps (a step done is selected). */
interface AppListAdapter {
    fun onScanProgress(progress: Int)

    fun updateScanItemList(privacyItems: List<FileItem>)
}
