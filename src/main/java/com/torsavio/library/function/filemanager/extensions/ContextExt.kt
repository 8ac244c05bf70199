package com.torsavio.library.function.filemanager.extensions

import android.content.ContentUris
import android.content.Context
import android.media.MediaScannerConnection
import android.provider.BaseColumns
import android.provider.MediaStore

/** Takes a deleted file out of the MediaStore index, so that galleries and players drop it. */
fun Context.notifyFileDeleted(path: String) {
    val files = MediaStore.Files.getContentUri("external")
    contentResolver.query(files, arrayOf(BaseColumns._ID), MediaStore.MediaColumns.DATA + " = ?", arrayOf(path), null)?.use {
        while (it.moveToNext()) contentResolver.delete(ContentUris.withAppendedId(files, it.getLong(0)), null, null)
    }
}

/** Has the media scanner look at a folder again after files in it changed. */
fun Context.notifyDirectoryChanged(path: String) {
    MediaScannerConnection.scanFile(this, arrayOf(path), null, null)
}
