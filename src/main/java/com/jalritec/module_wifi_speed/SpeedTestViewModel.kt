/*
 * Runs a network speed check: it reads upload and download URLs from policy preferences, pings a
 * fixed host and transfers a test file each way on background threads. Each result is posted to
 * LiveData on the main thread. applyNetworkLimits should come before startTests, since it loads
 * the URLs that the transfers read. With an empty URL, a transfer posts a default result instead
 * of contacting the network. startTests runs only the ping and the download, so doUpload has to be
 * called separately.
 */
package com.jalritec.module_wifi_speed

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.net.transfer.AppListAdapter
import app.net.transfer.FileTransfer
import app.net.transfer.SpeedTestResult
import app.policy.prefs.PolicyManager
import com.jalritec.module_base.ModuleBaseApp
import java.io.BufferedReader
import java.io.File
import java.io.IOException
import java.io.InputStreamReader
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SpeedTestViewModel : ViewModel() {

    var pingResult: MutableLiveData<String> = MutableLiveData()
    var uploadSpeed: MutableLiveData<SpeedTestResult> = MutableLiveData()
    var downloadSpeed: MutableLiveData<SpeedTestResult> = MutableLiveData()
    /**
     * Set only in loadUrls, and only to false, when either URL is missing.
     */
    var testEnabled: MutableLiveData<Boolean> = MutableLiveData()
    private var uploadUrl = ""
    private var downloadUrl = ""

    /**
     * Loads the URLs first so that transfers started later use the current preferences.
     */
    fun applyNetworkLimits(minDeltaDown: Long, minDeltaUp: Long) {
        loadUrls()
        AppListAdapter.setDownloadInterval(minDeltaDown)
        AppListAdapter.setUploadInterval(minDeltaUp)
    }

    fun startTests() {
        pingNetDelay()
        doDownload()
    }

    fun pingNetDelay() {
        GlobalScope.launch(ModuleBaseApp.CommonThreads) {
            val pingData = pingHost("www.baidu.com")
            withContext(Dispatchers.Main) {
                pingResult.value = pingData
            }
        }
    }


    fun doUpload() {
        GlobalScope.launch(ModuleBaseApp.CommonThreads) {
            val uploadFile = File(FileTransfer.baseUrl)
            // Used as the result when the file or the upload URL is missing: an empty speed with
            // elapsedMs 1500 and status 1.
            var speedBean = SpeedTestResult("", 1500, 1)
            if (uploadFile.exists() && uploadUrl.isNotEmpty()) {
                speedBean = FileTransfer.upload(uploadFile, uploadUrl)
            }
            Log.d("SpeedModuleTAG", "  doUpload speedBean ${speedBean.toString()}")
            // The wait is skipped for an empty speed, a non-positive elapsedMs or status 3.
            // Otherwise posting is delayed by deltaPingUpload milliseconds, but only when that
            // value exceeds getMinInterval.
            if (speedBean.speed.isNotEmpty() && speedBean.elapsedMs > 0  && speedBean.status != 3) {
                val deltaPingUpload = AppListAdapter.currentTimeMillis() - speedBean.elapsedMs
                if (deltaPingUpload > 0 && deltaPingUpload > AppListAdapter.getMinInterval()) delay(deltaPingUpload)
            }

            withContext(Dispatchers.Main) {
                uploadSpeed.value = speedBean
            }
        }
    }

    fun doDownload() {
        GlobalScope.launch(ModuleBaseApp.CommonThreads) {
            // test_file is deleted before the download and again after it, so no copy stays in
            // filesDir.
            val filePath = "${FileTransfer.mApp.filesDir.absolutePath}${File.separator}test_file"
            val downLoadFile = File(filePath)
            if (downLoadFile.exists()) {
                downLoadFile.delete()
            }
            var speedBean = SpeedTestResult("", 1000, 1)
            if (downloadUrl.isNotEmpty()) {
                speedBean = FileTransfer.download(filePath, downloadUrl)
            }
            downLoadFile.delete()
            Log.d("SpeedModuleTAG", "  doDownload speedBean ${speedBean.toString()}")
            if (speedBean.speed.isNotEmpty() && speedBean.elapsedMs > 0  && speedBean.status != 3) {
                val deltaPingDown = AppListAdapter.currentTimeMillis() - speedBean.elapsedMs
                if (deltaPingDown > 0  && deltaPingDown > AppListAdapter.getMinInterval()) delay(deltaPingDown)
            }
            withContext(Dispatchers.Main) {
                downloadSpeed.value = speedBean
            }
        }
    }

    // Returns the 4 characters following the first "time=" in the ping output, or "" if none
    private fun pingHost(host: String): String {
        val runtime = Runtime.getRuntime()
        // Sends three echo requests; reading the output blocks until the ping process ends.
        val cmd = "/system/bin/ping -c 3 $host"
        var bufferedReader: BufferedReader? = null
        var result = ""
        try {
            bufferedReader = BufferedReader(InputStreamReader(runtime.exec(cmd).inputStream))
            val stringBuilder = StringBuilder()
            var line: String? = bufferedReader.readLine()
            while (line != null) {
                // trimIndent strips the surrounding blank lines and the leading whitespace, so the
                // output lines are joined with no separator.
                stringBuilder.append("""
                $line
                """.trimIndent())
                line = bufferedReader.readLine()
            }
            if (stringBuilder.contains("time=")) {
                val startPosition = stringBuilder.indexOf("time=")
                // Takes exactly four characters, so "time=12.3 ms" gives "12.3". Only the first of
                // the three replies is used.
                result = stringBuilder.substring(
                    startPosition + "time=".length, startPosition + "time=".length + 4
                )
            }
        } catch (e: IOException) {
            e.printStackTrace()
            Log.d("SpeedModuleTAG", " e :${e.localizedMessage}")
        } finally {
            try {
                bufferedReader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return result
    }
    fun loadUrls(){
        val controlPreference = PolicyManager.instance.getPreferences("page_default")
        val downloadUrlsHost = controlPreference.getStringArray("key_download_list", emptyArray<String>())
        val downloadBackupUrl = controlPreference.getString("key_backup_download_url", "")
        uploadUrl = controlPreference.getString("key_upload_url", "") as String

        // With an empty list, the backup URL is used if set, otherwise the URL is "". A single
        // entry is used as is, and with three entries one of indices 0 to 2 is picked at random on
        // each call.
        downloadUrl = if (downloadUrlsHost.isEmpty() && !downloadBackupUrl.isNullOrEmpty()) {
            downloadBackupUrl
        } else if (downloadUrlsHost.size <= 1) {
            downloadUrlsHost.getOrElse(0) { "" }
        } else
            downloadUrlsHost[Random.nextInt(0, downloadUrlsHost.size)]

        // testEnabled is never set back to true here, so a false value remains even after valid
        // URLs load later.
        if (uploadUrl.isEmpty() || downloadUrl.isEmpty())
            testEnabled.setValue(false)
    }
}
