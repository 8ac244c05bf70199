package app.function.file.data.model.entity

import com.torsavio.library.function.filemanager.models.Medium

/** A file of a list, with whether the user has checked it. */
class FileItem(val file: Medium) {
    var isSelected = false
}
