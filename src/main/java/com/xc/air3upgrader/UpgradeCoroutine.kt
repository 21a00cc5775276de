package com.xc.air3upgrader

import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs before the downloads are queued: brings appInfos up to date from the server, so that each
 * AppInfo carries its current apkPath. With no network it offers to retry.
 */
internal class UpgradeCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!AppUtils.isNetworkAvailable(activity)) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.no_internet_title)
                .setMessage(R.string.no_internet_message)
                .setPositiveButton(R.string.retry) { _, _ -> RetryUpgradeClickAction(activity)() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }
        try {
            activity.appInfos = withContext(Dispatchers.IO) { AppUtils.fetchAppInfos(activity) }
        } catch (e: Exception) {
            showServerVersionsFetchFailed(activity)
        }
    }
}
