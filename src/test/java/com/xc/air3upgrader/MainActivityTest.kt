package com.xc.air3upgrader

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys
import com.xc.air3upgrader.UiUpdater.isNewerVersion
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun setUp() = store {
        it[PreferencesKeys.IS_FIRST_LAUNCH] = false
        it[PreferencesKeys.DATA_USAGE_WARNING_ACCEPTED] = true
    }

    private fun color(activity: MainActivity, view: TextView) = listOf(
        R.color.up_to_date_color, R.color.update_available_color, R.color.not_installed_color
    ).first { ContextCompat.getColor(activity, it) == view.currentTextColor }

    @Test
    fun rowsShowInstalledAndServerVersionsAndTickTheUpgrades() {
        TestServer.serve("org.xcontest.XCTrack" to "1.10", "indysoft.xc_guide" to "2.0", "com.xc.r3" to "3.1")
        install("org.xcontest.XCTrack", "1.9")
        install("indysoft.xc_guide", "2.0")
        val activity = launch(MainActivity::class.java)
        settle { activity.air3xctaddonVersion.text.isNotEmpty() }
        with(activity) {
            assertEquals(listOf("1.9", "1.10", "org.xcontest.XCTrack.apk"), listOf(xctrackVersion, xctrackServerVersion, findViewById<TextView>(R.id.xctrack_apk_name)).map { it.text.toString() })
            assertEquals(R.color.update_available_color, color(this, xctrackVersion))
            assertTrue(xctrackCheckbox.isChecked)
            assertEquals(listOf("2.0", "2.0"), listOf(xcguideVersion, xcguideServerVersion).map { it.text.toString() })
            assertEquals(R.color.up_to_date_color, color(this, xcguideVersion))
            assertFalse(xcguideCheckbox.isChecked)
            assertEquals(listOf("Not installed", "3.1"), listOf(air3managerVersion, air3managerServerVersion).map { it.text.toString() })
            assertEquals(R.color.not_installed_color, color(this, air3managerVersion))
            assertTrue(air3managerCheckbox.isChecked)
            assertEquals("Version not found", air3xctaddonServerVersion.text.toString())
            assertFalse(air3xctaddonCheckbox.isChecked)

            TestServer.serve("org.xcontest.XCTrack" to "1.11")
            findViewById<TextView>(R.id.refresh_button).performClick()
            settle { xctrackServerVersion.text.toString() == "1.11" }
            assertEquals("1.11", xctrackServerVersion.text.toString())

            onOptionsItemSelected(RoboMenuItem(R.id.action_about))
            assertEquals(AboutActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
            onOptionsItemSelected(RoboMenuItem(R.id.action_settings))
            assertEquals(SettingsActivity::class.java.name, shadowOf(this).nextStartedActivity.component!!.className)
            findViewById<TextView>(R.id.close_button).performClick()
            assertTrue(isFinishing)
        }
    }

    @Test
    fun aFailedFetchOrNoAllowedNetworkSaysWhy() {
        TestServer.serve()
        val activity = launch(MainActivity::class.java)
        settle { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Unable to fetch server versions.", ShadowToast.getTextOfLatestToast())
        settle { activity.xctrackServerVersion.text.isNotEmpty() }
        assertEquals("Version not found", activity.xctrackServerVersion.text.toString())

        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        connectivity.setActiveNetworkInfo(null)
        activity.continueSetup()
        settle()
        assertEquals("Network not available. Server versions cannot be fetched.", ShadowToast.getTextOfLatestToast())

        store { it[PreferencesKeys.WIFI_ONLY] = true }
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, true))
        activity.continueSetup()
        settle()
        assertEquals(app.getString(R.string.wifi_only_no_wifi), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun versionsCompareAsNumbersPartByPart() {
        assertTrue(isNewerVersion("1.10", "1.9"))
        assertFalse(isNewerVersion("1.9", "1.10"))
        assertFalse(isNewerVersion("1.2.3", "1.2.3"))
        assertFalse(isNewerVersion("2.0", "2"))
        assertTrue(isNewerVersion("2.0.1", "2"))
        assertTrue(isNewerVersion("1.3-beta", "1.2.9"))
    }
}
