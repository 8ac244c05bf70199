/*
 * When invoked, this action packs the activity's delay, download and upload strings into a JSON
 * object. It then posts a ResultReportTask, carrying that JSON text, on the activity's root view
 * after 500 ms.
 */
package com.fendelia.server.ctslink.module.wifispeed

import org.json.JSONObject

import core.feature.app.module.ui.speed.ResultReportTask
import core.feature.app.module.ui.speed.UploadObserver

class UploadReportAction(val uploadObserver: UploadObserver) : () -> Unit  {
    override fun invoke() {
        val delay = uploadObserver.activity.delay
        val download = uploadObserver.activity.download
        val upload = uploadObserver.activity.upload
        val jsonObject = JSONObject()
        jsonObject.put("delay", delay)
        jsonObject.put("download", download)
        jsonObject.put("upload", upload)
        uploadObserver.activity.binding().rootView.postDelayed(ResultReportTask(uploadObserver.activity,
            jsonObject.toString()), 500)
    }
}
