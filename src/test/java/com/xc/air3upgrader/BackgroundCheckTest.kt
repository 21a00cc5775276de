package com.xc.air3upgrader

import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class BackgroundCheckTest {
    private val manager get() = DataStoreManager(app)
    private val prompt get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?
    private val started get() = shadowOf(app as Application).nextStartedActivity

    private fun runCheck(): ListenableWorker.Result {
        val worker = TestListenableWorkerBuilder<UpgradeCheckWorker>(app).build()
        var result: ListenableWorker.Result? = null
        thread { result = runBlocking { worker.doWork() } }
        settle { result != null }
        return result!!
    }

    @Test
    fun anAvailableUpgradeIsPromptedAndTheCheckTimeStored() {
        store { it[PreferencesKeys.AUTOMATIC_UPGRADE_REMINDER] = true }
        TestServer.serve("org.xcontest.XCTrack" to "2.0")
        install("org.xcontest.XCTrack", "1.0")
        assertEquals(ListenableWorker.Result.success(), runCheck())
        assertNotNull(runBlocking { manager.lastCheckTime.first() })
        assertEquals(app.getString(R.string.upgrade_prompt_message), prompt!!.findViewById<TextView>(R.id.upgrade_message)!!.text.toString())

        prompt!!.findViewById<CheckBox>(R.id.dont_remind_checkbox)!!.isChecked = true
        prompt!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle { runBlocking { manager.dontRemindUpgradePrompt.first() } }
        assertTrue(runBlocking { manager.dontRemindUpgradePrompt.first() })
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun nothingIsPromptedWhenUpToDateRemindersAreOffOrDeclined() {
        TestServer.serve("org.xcontest.XCTrack" to "2.0")
        install("org.xcontest.XCTrack", "2.0")
        store { it[PreferencesKeys.AUTOMATIC_UPGRADE_REMINDER] = true }
        runCheck()
        assertNull(prompt)
        assertNotNull(runBlocking { manager.lastCheckTime.first() })

        install("org.xcontest.XCTrack", "1.0")
        store {
            it[PreferencesKeys.AUTOMATIC_UPGRADE_REMINDER] = true
            it[PreferencesKeys.DONT_REMIND_UPGRADE_PROMPT] = true
        }
        runCheck()
        assertNull(prompt)

        store()
        runCheck()
        assertNull(prompt)
        assertNull(runBlocking { manager.lastCheckTime.first() })
    }

    private fun boot() {
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
        settle()
    }

    @Test
    fun aBootWithLaunchOnRebootLeadsToTheCheckPrompt() {
        store()
        boot()
        assertNull(started)

        store { it[PreferencesKeys.UNHIDDEN_LAUNCH_ON_REBOOT] = true; it[PreferencesKeys.IS_MANUAL_LAUNCH] = true }
        boot()
        val main = launch(MainActivity::class.java, started)
        assertTrue(main.isFinishing)
        assertEquals(CheckPromptActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun eachCheckPromptButtonDoesWhatItSays() {
        store { it[PreferencesKeys.UNHIDDEN_LAUNCH_ON_REBOOT] = true }
        var prompt = launch(CheckPromptActivity::class.java)
        prompt.findViewById<TextView>(R.id.buttonContinue).performClick()
        val next = shadowOf(prompt).nextStartedActivity
        assertTrue(next.hasCategory(Intent.CATEGORY_LAUNCHER))
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        prompt = launch(CheckPromptActivity::class.java)
        prompt.findViewById<TextView>(R.id.buttonSkipReminder).performClick()
        assertTrue(prompt.isFinishing)
        assertTrue(runBlocking { manager.unhiddenLaunchOnReboot.first() })

        prompt = launch(CheckPromptActivity::class.java)
        prompt.findViewById<TextView>(R.id.buttonSkipNoReminder).performClick()
        settle { prompt.isFinishing }
        assertTrue(prompt.isFinishing)
        assertFalse(runBlocking { manager.unhiddenLaunchOnReboot.first() })
    }
}
