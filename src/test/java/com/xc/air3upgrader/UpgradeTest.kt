/*
 * Robolectric tests that drive MainActivity's upgrade flow against the local TestServer and a
 * shadowed DownloadManager. setUp resets settings, serves two packages and launches the activity,
 * then waits until the fetched listing has ticked the checkboxes. Each test clicks upgrade and
 * finishes downloads by hand through complete(). It then checks the started intents, toasts and
 * dialog texts. The shadow numbers requests from 0 in the order they are queued, so the tests
 * address the XCTrack download as 0 and the xc_guide download as 1.
 */
package com.xc.air3upgrader

import android.app.Dialog
import android.app.DownloadManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpgradeTest {
    private val downloads get() = shadowOf(app.getSystemService(DownloadManager::class.java))
    /**
     * Only a dialog that is still showing counts. Once it is dismissed this is null, and message()
     * then returns the string "null" because toString is called on a null text.
     */
    private val dialog get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?
    private fun message() = dialog?.findViewById<TextView>(android.R.id.message)?.text.toString()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // FileProvider keeps each authority's roots for the process; each test has its own files dir.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
        // Settings are written before launch, so the activity starts with first launch done and
        // the data usage warning already accepted.
        store {
            it[PreferencesKeys.IS_FIRST_LAUNCH] = false
            it[PreferencesKeys.DATA_USAGE_WARNING_ACCEPTED] = true
        }
        // Neither is installed, so both are ticked.
        TestServer.serve("org.xcontest.XCTrack" to "2.0", "indysoft.xc_guide" to "3.0")
        activity = launch(MainActivity::class.java)
        // The xc_guide box is ticked only after the apps.json fetch completes, so waiting on it
        // means the listing has loaded. The wait gives up after 50 idle rounds.
        settle { activity.xcguideCheckbox.isChecked }
    }

    /**
     * The status has to be set on the shadow request before the broadcast, so that whatever
     * handles ACTION_DOWNLOAD_COMPLETE reads the outcome being tested.
     */
    private fun complete(id: Long, status: Int) {
        shadowOf(downloads.getRequest(id)).status = status
        app.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        settle()
    }

    @Test
    fun upgradeDownloadsTheTickedAppsInstallsThemAndRefreshesTheirRows() {
        activity.findViewById<View>(R.id.upgrade_button).performClick()
        settle { downloads.requestCount == 2 }
        val dir = app.getExternalFilesDir(null)
        val requests = (0L..1L).map { shadowOf(downloads.getRequest(it)) }
        // The expected URLs hardcode port 8765, so they match only while the server string
        // resource uses that port.
        assertEquals(listOf("org.xcontest.XCTrack", "indysoft.xc_guide").map { Uri.parse("http://localhost:8765/apk/$it.apk") }, requests.map { it.uri })
        assertEquals(listOf("org.xcontest.XCTrack", "indysoft.xc_guide").map { Uri.fromFile(File(dir, "$it.apk")) }, requests.map { it.destination })
        assertEquals(View.VISIBLE, activity.downloadProgressBar.visibility)

        // Granting install rights first makes a successful download start the installer straight
        // away, with no permission dialog.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(true)
        complete(0, DownloadManager.STATUS_SUCCESSFUL)
        val install = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content://com.xc.air3upgrader.fileprovider/apks/org.xcontest.XCTrack.apk", install.data.toString())

        // A failed download shows a toast, and once both downloads have ended the progress bar is
        // hidden.
        complete(1, DownloadManager.STATUS_FAILED)
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, activity.downloadProgressBar.visibility)

        // A package-added broadcast for an installed 2.0 refreshes the XCTrack row to the served
        // version and reports completion.
        install("org.xcontest.XCTrack", "2.0")
        app.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.xcontest.XCTrack")))
        settle { activity.xctrackVersion.text.toString() == "2.0" }
        assertEquals("2.0", activity.xctrackVersion.text.toString())
        assertEquals("Update complete", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun upgradeSaysWhatStandsInTheWay() {
        activity.xctrackCheckbox.isChecked = false
        activity.xcguideCheckbox.isChecked = false
        activity.findViewById<View>(R.id.upgrade_button).performClick()
        settle()
        assertEquals("No apps selected for upgrade", ShadowToast.getTextOfLatestToast())

        // Without the right to install packages, the setting opens first, over the installer.
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        // With install rights refused, the successful download brings up the permission dialog
        // instead of the installer.
        activity.xctrackCheckbox.isChecked = true
        activity.findViewById<View>(R.id.upgrade_button).performClick()
        settle { downloads.requestCount == 1 }
        complete(0, DownloadManager.STATUS_SUCCESSFUL)
        assertEquals(app.getString(R.string.to_install_apps_from_unknown_sources_you_need_to_allow_this_permission_in_your_device_settings), message())
        dialog!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle()
        // Both the installer and the unknown-sources setting get started, but their order is not
        // checked, so the actions are compared as a set.
        val started = List(2) { shadowOf(activity).nextStartedActivity.action }
        assertEquals(setOf(Intent.ACTION_VIEW, Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES), started.toSet())

        // A null active network makes upgrade show the no-internet dialog. While still offline,
        // pressing its positive button leaves that message showing.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        activity.findViewById<View>(R.id.upgrade_button).performClick()
        settle()
        assertEquals(app.getString(R.string.no_internet_message), message())
        dialog!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle()
        assertEquals(app.getString(R.string.no_internet_message), message())
    }
}
