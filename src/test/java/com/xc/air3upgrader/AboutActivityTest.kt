package com.xc.air3upgrader

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.pm.PackageManager
import android.telephony.TelephonyManager
import android.widget.TextView
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    @Test
    fun grantedShowsTheImeiAndATapCopiesTheReport() {
        store { it[PreferencesKeys.SELECTED_MODEL] = "AIR³ 7.35" }
        shadowOf(app as Application).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setImei("356938035643809")
        install("com.xc.r3", "2.4")
        val activity = launch(AboutActivity::class.java)
        assertTrue(activity.findViewById<TextView>(R.id.deviceInfoTextView).text.contains("Model: robolectric"))
        val imei = activity.findViewById<TextView>(R.id.imeiTextView)
        assertEquals("IMEI: 356938035643809", imei.text.toString())

        imei.performClick()
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        settle { clipboard.hasPrimaryClip() }
        val report = clipboard.primaryClip!!.getItemAt(0).text.toString()
        listOf("IMEI: 356938035643809", "Model: AIR³ 7.35", "XCTrack: Not installed", "AIR³ Manager: 2.4", "AIR³ Upgrader: 1.2.3")
            .forEach { assertTrue(it, report.contains(it)) }
    }

    @Test
    fun refusedSaysPermissionDenied() {
        val activity = launch(AboutActivity::class.java)
        activity.onRequestPermissionsResult(101, arrayOf(Manifest.permission.READ_PHONE_STATE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Permission denied", activity.findViewById<TextView>(R.id.imeiTextView).text.toString())
    }
}
