/*
 * Collects every installed non-system package with its name, version and first signing
 * certificate, sends them as one proto request to a remote virus-check endpoint and returns the
 * decoded response. requestVirusScan drives the flow, taking the list from getInstalledPackages2
 * and filtering it with isSystemApp. Both read the PackageManager from ModuleBaseApp.context. The
 * call is declared to throw IOException from the HTTP step.
 */
package app.antivirus.ui

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import app.network.http.HttpClient
import com.jalritec.module_base.ModuleBaseApp
import java.io.IOException

object AppScanner {
    @Throws(IOException::class)
    fun requestVirusScan(): VirusProto.Response {
        val app = ModuleBaseApp.context
        val request = VirusProto.Request()
        val packages: MutableList<VirusProto.AppInfo> = ArrayList()
        // A null package list counts as empty, and null entries are skipped, so the request can
        // carry zero apps.
        for (packageInfo in getInstalledPackages2() ?: emptyList()) {
            if (packageInfo != null && !isSystemApp(packageInfo)) {
                val appInfo = VirusProto.AppInfo()
                appInfo.packageName = packageInfo.packageName
                appInfo.versionName = packageInfo.versionName
                // A failed signature lookup, such as a package that is gone or has an empty
                // signatures array, is caught, and the app is still added without signs.
                try {
                    val packageInfoWithSign = ModuleBaseApp.context.packageManager
                        .getPackageInfo(
                            packageInfo.packageName,
                            PackageManager.GET_SIGNATURES
                        )
                    if (packageInfoWithSign != null) {
                        appInfo.signs = packageInfoWithSign.signatures!![0].toCharsString()
                    }
                } catch (e: Exception) {
                }
                packages.add(appInfo)
            }
        }
        request.apps = packages.toTypedArray()
        val response = HttpClient.sendProto(
            app,
            "https://scan-api.example/cm/check-virus",
            request,
            VirusProto.Response::class.java
        )
        return response.payload as VirusProto.Response
    }

    fun getInstalledPackages2(): List<PackageInfo?>? {
        val pm: PackageManager = ModuleBaseApp.context.getPackageManager()
        // Flags of 0 return no signatures, which is why each package is queried again with
        // GET_SIGNATURES.
        return pm.getInstalledPackages(0)
    }

    fun isSystemApp(pi: PackageInfo?): Boolean {
        // Kotlin binds the infix `and` before `!=`, so this tests the FLAG_SYSTEM bit. A null
        // PackageInfo or applicationInfo counts as non-system.
        return pi != null && pi.applicationInfo != null && pi.applicationInfo!!
            .flags and ApplicationInfo.FLAG_SYSTEM != 0
    }
}
