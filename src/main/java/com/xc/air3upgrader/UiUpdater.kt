/*
 * Works out and shows the state of each app row: the installed version from the package manager,
 * the server version from the listing, a colour, and whether the row is ticked.
 * checkAppInstallationForApp picks the row's server-version view and checkbox by package name,
 * then uses getInstalledVersion and isNewerVersion to decide the rest.
 */
package com.xc.air3upgrader

import android.content.Context
import android.content.pm.PackageManager
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

object UiUpdater {
    /** The installed versionName, or null when the package is not installed. */
    fun getInstalledVersion(context: Context, packageName: String): String? = try {
        // A package whose versionName is null also gives null, so its row reads as, and is
        // coloured as, not installed.
        context.packageManager.getPackageInfo(packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    /** Compares part by part as numbers, so 1.10 is newer than 1.9; a missing part counts as 0. */
    fun isNewerVersion(serverVersion: String, installedVersion: String): Boolean {
        // Each part keeps only its leading digits; example: 2.10b.3 gives [2, 10, 3], and a part
        // with no leading digits gives 0.
        val server = serverVersion.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        val installed = installedVersion.split('.').map { part -> part.takeWhile { it.isDigit() }.toIntOrNull() ?: 0 }
        // Example: 1.10 against 1.9 first differs at index 1, where 10 - 9 = 1, so it is newer;
        // 1.2 against 1.2.0 never differs and gives false.
        for (i in 0 until maxOf(server.size, installed.size)) {
            val difference = server.getOrElse(i) { 0 } - installed.getOrElse(i) { 0 }
            if (difference != 0) return difference > 0
        }
        return false
    }

    /**
     * Shows the name and installed version of the app under check, its server version from
     * appInfos beside its checkbox, colours the row and ticks it when an upgrade or install is due.
     */
    fun checkAppInstallationForApp(
        activity: MainActivity,
        packageName: String,
        nameTextView: TextView,
        versionTextView: TextView,
        appInfos: List<AppInfo>,
        xctrackPackageName: String,
        xctrackServerVersion: TextView,
        xctrackCheckbox: CheckBox,
        xcguidePackageName: String,
        xcguideServerVersion: TextView,
        xcguideCheckbox: CheckBox,
        air3managerPackageName: String,
        air3managerServerVersion: TextView,
        air3managerCheckbox: CheckBox,
        air3upgraderPackageName: String,
        air3upgraderServerVersion: TextView,
        air3upgraderCheckbox: CheckBox,
        air3xctaddonPackageName: String,
        air3xctaddonServerVersion: TextView,
        air3xctaddonCheckbox: CheckBox,
        scope: CoroutineScope
    ) {
        // A package with no row returns before any view is touched.
        val (serverVersionTextView, checkbox) = when (packageName) {
            xctrackPackageName -> xctrackServerVersion to xctrackCheckbox
            xcguidePackageName -> xcguideServerVersion to xcguideCheckbox
            air3managerPackageName -> air3managerServerVersion to air3managerCheckbox
            air3upgraderPackageName -> air3upgraderServerVersion to air3upgraderCheckbox
            air3xctaddonPackageName -> air3xctaddonServerVersion to air3xctaddonCheckbox
            else -> return
        }
        val appInfo = appInfos.find { it.`package` == packageName }
        val installedVersion = getInstalledVersion(activity, packageName)
        appInfo?.let { nameTextView.text = it.name }
        versionTextView.text = installedVersion ?: activity.getString(R.string.not_installed)
        serverVersionTextView.text = appInfo?.latestVersion ?: activity.getString(R.string.version_not_found)
        // An app missing from the listing is never ticked, while a listed app that is not
        // installed always is.
        val upgradable = appInfo != null &&
            (installedVersion == null || isNewerVersion(appInfo.latestVersion, installedVersion))
        // Not installed is tested first, so a listed app that is not installed gets the
        // not-installed colour even though its checkbox is ticked.
        val color = when {
            installedVersion == null -> R.color.not_installed_color
            upgradable -> R.color.update_available_color
            else -> R.color.up_to_date_color
        }
        versionTextView.setTextColor(ContextCompat.getColor(activity, color))
        checkbox.isChecked = upgradable
    }
}
