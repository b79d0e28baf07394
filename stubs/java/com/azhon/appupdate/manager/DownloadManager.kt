// Stand-in for the app-update library's DownloadManager (io.github.azhon:appupdate, which no registry
// here serves), with only the members the app calls: download() fetches the apk at apkUrl into the
// app's external cache folder as apkName, on a thread of its own. The install that follows on a device
// is not started.
package com.azhon.appupdate.manager

import android.app.Activity
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

class DownloadManager private constructor(private val builder: Builder) {

    class Builder(val activity: Activity) {
        internal var apkUrl = ""
        internal var apkName = ""
        internal var smallIcon = 0

        fun apkUrl(apkUrl: String) = apply { this.apkUrl = apkUrl }

        fun apkName(apkName: String) = apply { this.apkName = apkName }

        /** The notification icon; the stand-in shows no notification. */
        fun smallIcon(smallIcon: Int) = apply { this.smallIcon = smallIcon }

        fun build() = DownloadManager(this)
    }

    /** The file appears under its name once the whole download is written. */
    fun download() {
        val file = File(builder.activity.externalCacheDir, builder.apkName)
        thread {
            try {
                val part = File(file.path + ".part")
                URL(builder.apkUrl).openStream().use { input -> part.outputStream().use { input.copyTo(it) } }
                part.renameTo(file)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}
