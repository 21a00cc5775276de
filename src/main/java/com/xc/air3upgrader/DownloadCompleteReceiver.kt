/*
 * Keeps a queue of apps to download and a map from DownloadManager ids to target files, both held
 * by the one receiver of the application. Callers enqueue apps, then each downloadNextApp call
 * takes the head of the queue and starts one download. When DownloadManager broadcasts a finished
 * id found in the map, the receiver checks its status and either opens the installer or reports
 * the failure. The activity passed last is the one used for toasts, dialogs and the progress bar.
 */
package com.xc.air3upgrader

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import java.io.File

/**
 * Downloads the queued apps with DownloadManager into the external files directory (the folder
 * that ApkDocumentsProvider exposes) and installs each APK once its download is complete.
 */
class DownloadCompleteReceiver private constructor(private val context: Context) : BroadcastReceiver() {
    private val queue = ArrayDeque<AppInfo>()
    /**
     * An entry is removed when its broadcast arrives, so an id that is not in the map, such as a
     * repeated broadcast, is ignored.
     */
    private val downloads = mutableMapOf<Long, File>()
    private var activity: MainActivity? = null

    fun enqueueDownload(app: AppInfo) {
        queue.addLast(app)
    }

    fun downloadNextApp(activity: MainActivity) {
        this.activity = activity
        val app = queue.removeFirstOrNull() ?: return
        // Example: apkPath apk/app.apk is saved as app.apk in the external files directory and
        // fetched from the server address plus apk/app.apk.
        val file = File(activity.getExternalFilesDir(null), app.apkPath.substringAfterLast('/'))
        file.delete()
        val request = DownloadManager.Request(Uri.parse(activity.getString(R.string.server) + app.apkPath))
            .setTitle(app.name)
            .setDestinationUri(Uri.fromFile(file))
        // enqueue returns the id that the completion broadcast carries, which is how onReceive
        // finds this file again.
        downloads[context.getSystemService(DownloadManager::class.java).enqueue(request)] = file
        Toast.makeText(activity, activity.getString(R.string.downloading_latest_version_of, app.name), Toast.LENGTH_SHORT).show()
    }

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
        val file = downloads.remove(id) ?: return
        val activity = activity ?: return
        // An id that the query no longer finds gives -1 and is reported as a failed download.
        val status = context.getSystemService(DownloadManager::class.java)
            .query(DownloadManager.Query().setFilterById(id)).use { cursor ->
                if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else -1
            }
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            install(activity, file)
        } else {
            Toast.makeText(activity, R.string.download_failed, Toast.LENGTH_SHORT).show()
        }
        // The bar is hidden only when no download is running and none is queued.
        if (downloads.isEmpty() && queue.isEmpty()) {
            activity.downloadProgressBar.visibility = View.GONE
        }
    }

    private fun install(activity: MainActivity, file: File) {
        // The authority must match a FileProvider declared for this package, or getUriForFile
        // throws; the read grant lets the installer open the content URI.
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        val installIntent = Intent(Intent.ACTION_VIEW)
            .setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (activity.packageManager.canRequestPackageInstalls()) {
            activity.startActivity(installIntent)
            return
        }
        // The setting opens on top of the installer, which follows once the user comes back.
        AlertDialog.Builder(activity)
            .setTitle(R.string.install_unknown_apps_permission)
            .setMessage(R.string.to_install_apps_from_unknown_sources_you_need_to_allow_this_permission_in_your_device_settings)
            .setPositiveButton(R.string.ok) { _, _ ->
                val settingsIntent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.packageName))
                activity.startActivities(arrayOf(installIntent, settingsIntent))
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    companion object {
        private var instance: DownloadCompleteReceiver? = null

        /** The one instance of the application, listening for DownloadManager's broadcasts. */
        fun getInstance(context: Context): DownloadCompleteReceiver {
            val application = context.applicationContext
            // A reused instance is returned as it is, so each instance is registered as a receiver
            // only once.
            instance?.takeIf { it.context === application }?.let { return it }
            return DownloadCompleteReceiver(application).also {
                instance = it
                ContextCompat.registerReceiver(
                    application, it, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
                )
            }
        }
    }
}
