package com.xc.air3upgrader

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val manager get() = DataStoreManager(app)
    private val work get() = WorkManager.getInstance(app).getWorkInfosForUniqueWork(UpgradeCheckWorker.WORK_NAME).get()

    @Before
    fun setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    private fun setInterval(activity: SettingsActivity, days: String, hours: String, minutes: String) {
        activity.findViewById<EditText>(R.id.upgrade_check_interval_days).setText(days)
        activity.findViewById<EditText>(R.id.upgrade_check_interval_hours).setText(hours)
        activity.findViewById<EditText>(R.id.upgrade_check_interval_minutes).setText(minutes)
        activity.findViewById<TextView>(R.id.set_upgrade_check_interval_button).performClick()
    }

    @Test
    fun settingAnIntervalStoresItAndSchedulesThePeriodicCheck() {
        ShadowSettings.setCanDrawOverlays(true)
        store { it[PreferencesKeys.AUTOMATIC_UPGRADE_REMINDER] = true }
        val activity = launch(SettingsActivity::class.java)
        assertTrue(activity.findViewById<CheckBox>(R.id.enable_background_check_checkbox).isChecked)
        assertTrue(activity.findViewById<TextView>(R.id.set_upgrade_check_interval_button).isEnabled)
        setInterval(activity, "0", "1", "")
        settle { runBlocking { manager.lastCheckTime.first() } != null }
        assertEquals(Interval(0, 1, 0), runBlocking { manager.upgradeCheckInterval.first() })

        setInterval(activity, "0", "1", "30")
        val timeRemaining = activity.findViewById<TextView>(R.id.time_remaining_value)
        settle { timeRemaining.text.startsWith("1 h") }
        assertEquals(Interval(0, 1, 30), runBlocking { manager.upgradeCheckInterval.first() })
        assertTrue(timeRemaining.text.toString() in listOf("1 h 29 min", "1 h 30 min"))
        val scheduled = work.single { it.state == WorkInfo.State.ENQUEUED }
        assertEquals(90 * 60_000L, scheduled.periodicityInfo!!.repeatIntervalMillis)
    }

    @Test
    fun anIntervalUnderFifteenMinutesIsRefused() {
        ShadowSettings.setCanDrawOverlays(true)
        store { it[PreferencesKeys.AUTOMATIC_UPGRADE_REMINDER] = true }
        val activity = launch(SettingsActivity::class.java)
        setInterval(activity, "0", "0", "14")
        settle()
        assertEquals(app.getString(R.string.error_interval_too_short), ShadowToast.getTextOfLatestToast())
        assertNull(runBlocking { manager.lastCheckTime.first() })
        assertEquals(Interval(0, 0, 0), runBlocking { manager.upgradeCheckInterval.first() })
        assertTrue(work.isEmpty())
    }

    @Test
    fun turningTheCheckOnAsksForTheOverlayPermission() {
        store()
        val activity = launch(SettingsActivity::class.java)
        val checkbox = activity.findViewById<CheckBox>(R.id.enable_background_check_checkbox)
        assertFalse(activity.findViewById<TextView>(R.id.set_upgrade_check_interval_button).isEnabled)
        checkbox.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.overlay_permission_message), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(Dialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(checkbox.isChecked)
        assertFalse(runBlocking { manager.automaticUpgradeReminder.first() })

        checkbox.performClick()
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, request.intent.action)
        ShadowSettings.setCanDrawOverlays(true)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        settle { checkbox.isChecked }
        assertTrue(checkbox.isChecked)
        assertTrue(runBlocking { manager.automaticUpgradeReminder.first() })
        assertTrue(activity.findViewById<TextView>(R.id.set_upgrade_check_interval_button).isEnabled)
    }

    @Test
    fun theModelAndBothFlagsSurviveReopening() {
        store()
        val activity = launch(SettingsActivity::class.java)
        activity.findViewById<Spinner>(R.id.model_spinner).setSelection(3)
        activity.findViewById<CheckBox>(R.id.wifi_only_checkbox).performClick()
        activity.findViewById<CheckBox>(R.id.unhidden_launch_checkbox).performClick()
        settle { runBlocking { manager.manualModelSelected.first() && manager.unhiddenLaunchOnReboot.first() } }

        val reopened = launch(SettingsActivity::class.java)
        assertEquals(AppUtils.models[3], reopened.findViewById<Spinner>(R.id.model_spinner).selectedItem)
        assertTrue(reopened.findViewById<CheckBox>(R.id.wifi_only_checkbox).isChecked)
        assertTrue(reopened.findViewById<CheckBox>(R.id.unhidden_launch_checkbox).isChecked)
        assertTrue(runBlocking { manager.manualModelSelected.first() })
    }
}
