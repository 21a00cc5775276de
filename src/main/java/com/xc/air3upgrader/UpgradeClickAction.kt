/*
 * Runs the upgrade flow when invoked. It registers the activity's package-install receiver once,
 * then launches UpgradeCoroutine in the activity's lifecycle scope. When that job ends, it
 * collects the apps whose checkboxes are ticked and hands each to the shared
 * DownloadCompleteReceiver, first to enqueue and then to start downloading. The activity's flags,
 * checkboxes, appInfos and progress bar carry all state between these steps.
 */
package com.xc.air3upgrader

import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber

internal class UpgradeClickAction(private val activity: MainActivity) : () -> Unit {
	override fun invoke() {
		// Register PackageInstalledReceiver
		if (!activity.isPackageReceiverRegistered) {
			val filter = IntentFilter().apply {
				addAction(Intent.ACTION_PACKAGE_ADDED)
				addAction(Intent.ACTION_PACKAGE_REPLACED)
				// Package broadcasts carry a package: data URI, so the filter needs this scheme to
				// match them.
				addDataScheme("package")
			}
			activity.registerReceiver(activity.packageInstalledReceiver, filter)
			activity.isPackageReceiverRegistered = true
			Timber.d("PackageInstalledReceiver registered")
		}

		// The completion handler runs whether the coroutine finished, failed or was cancelled, and
		// reads the checkboxes only after it ends.
		activity.lifecycleScope.launch(block = UpgradeCoroutine(activity)).invokeOnCompletion {
			// Collect the checked apps and start their downloads
			val selectedApps = mutableListOf<AppInfo>()
			// Each ticked box is matched to appInfos by package name; a ticked app with no
			// matching entry is skipped without notice.
			if (activity.xctrackCheckbox.isChecked) {
				activity.appInfos.find { it.`package` == activity.xctrackPackageName }?.also {
					android.util.Log.d("MainActivity", "XCTrack apkPath before enqueue: ${it.apkPath}")
					selectedApps.add(it)
				}
			}
			if (activity.xcguideCheckbox.isChecked) {
				activity.appInfos.find { it.`package` == activity.xcguidePackageName }?.also {
					android.util.Log.d("MainActivity", "XCGuide apkPath before enqueue: ${it.apkPath}")
					selectedApps.add(it)
				}
			}
			if (activity.air3managerCheckbox.isChecked) {
				activity.appInfos.find { it.`package` == activity.air3managerPackageName }?.also {
					android.util.Log.d("MainActivity", "AIR3Manager apkPath before enqueue: ${it.apkPath}")
					selectedApps.add(it)
				}
			}

			if (activity.air3upgraderCheckbox.isChecked) {
				activity.appInfos.find { it.`package` == activity.air3upgraderPackageName }?.also {
					android.util.Log.d("MainActivity", "AIR3Upgrader apkPath before enqueue: ${it.apkPath}")
					selectedApps.add(it)
				}
			}

            if (activity.air3xctaddonCheckbox.isChecked) {
                activity.appInfos.find { it.`package` == activity.air3xctaddonPackageName }?.also {
                    android.util.Log.d("MainActivity", "AIR3XCTAddon apkPath before enqueue: ${it.apkPath}")
                    selectedApps.add(it)
                }
            }

            val downloadCompleteReceiver = DownloadCompleteReceiver.getInstance(activity)

			// Every selected app is enqueued before any download is started below.
			for (app in selectedApps) {
				downloadCompleteReceiver.enqueueDownload(app)
            }

			if (selectedApps.isNotEmpty()) {

				Toast.makeText(activity, activity.getString(R.string.downloading), Toast.LENGTH_SHORT).show()

				// Set to true before the first downloadNextApp call.
				activity.isFirstDownload = true
				activity.downloadProgressBar.visibility = View.VISIBLE

				// downloadNextApp is called once per selected app, so three ticked apps give three
				// calls.
				repeat(selectedApps.size) {
					downloadCompleteReceiver.downloadNextApp(activity)
				}

			} else {
				Toast.makeText(activity, activity.getString(R.string.no_apps_selected_for_upgrade), Toast.LENGTH_SHORT).show()
			}
		}
	}
}
