package com.jalritec.module_wifi_speed

import android.app.Application
import app.init.ModuleInit
import app.net.transfer.FileTransfer
import java.io.File

/**
 * The speed-test module's start (named in the module config): FileTransfer gets the app and the
 * file that the upload test sends, made once.
 */
class WifiSpeedModule : ModuleInit {
    override fun onInitModule(application: Application) {
        FileTransfer.mApp = application
        val uploadFile = File(application.filesDir, "upload_file")
        if (uploadFile.length() != UPLOAD_FILE_BYTES.toLong()) {
            uploadFile.writeBytes(ByteArray(UPLOAD_FILE_BYTES))
        }
        FileTransfer.baseUrl = uploadFile.absolutePath
    }

    companion object {
        const val UPLOAD_FILE_BYTES = 4 * 1024 * 1024
    }
}
