package com.xc.air3upgrader

import android.app.Dialog
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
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

@RunWith(RobolectricTestRunner::class)
class FirstRunTest {
    private val manager get() = DataStoreManager(app)
    private val warning get() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } as AlertDialog?

    @Before
    fun setUp() = TestServer.serve("org.xcontest.XCTrack" to "1.0")

    @Test
    fun aFirstLaunchSelectsTheModelThenAcceptsTheWarningBeforeTheChecks() {
        store()
        val first = launch(MainActivity::class.java)
        assertTrue(first.isFinishing)
        val selection = launch(ModelSelectionActivity::class.java, shadowOf(first).nextStartedActivity)
        selection.findViewById<TextView>(R.id.linkTextView).performClick()
        assertEquals(AboutActivity::class.java.name, shadowOf(selection).nextStartedActivity.component!!.className)
        selection.findViewById<Spinner>(R.id.model_spinner).setSelection(2)
        selection.findViewById<TextView>(R.id.button_confirm).performClick()
        settle { selection.isFinishing }
        runBlocking {
            assertEquals(AppUtils.models[2], manager.selectedModel.first())
            assertTrue(manager.manualModelSelected.first())
            assertFalse(manager.isFirstLaunch.first())
        }

        val main = launch(MainActivity::class.java, shadowOf(selection).nextStartedActivity)
        assertEquals("", main.xctrackServerVersion.text.toString())
        assertEquals(app.getString(R.string.data_usage_warning_message), warning!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
        warning!!.getButton(Dialog.BUTTON_POSITIVE).performClick()
        settle { main.xctrackServerVersion.text.isNotEmpty() }
        assertEquals("1.0", main.xctrackServerVersion.text.toString())
        assertTrue(runBlocking { manager.dataUsageWarningAccepted.first() })
    }

    @Test
    fun aLaterLaunchGoesStraightToTheChecks() {
        store {
            it[PreferencesKeys.IS_FIRST_LAUNCH] = false
            it[PreferencesKeys.DATA_USAGE_WARNING_ACCEPTED] = true
        }
        val main = launch(MainActivity::class.java)
        settle { main.xctrackServerVersion.text.isNotEmpty() }
        assertEquals("1.0", main.xctrackServerVersion.text.toString())
        assertFalse(main.isFinishing)
        assertNull(warning)
    }

    @Test
    fun cancellingTheWarningClosesTheAppWithoutFetching() {
        store { it[PreferencesKeys.IS_FIRST_LAUNCH] = false }
        val main = launch(MainActivity::class.java)
        warning!!.getButton(Dialog.BUTTON_NEGATIVE).performClick()
        settle()
        assertTrue(main.isFinishing)
        assertTrue(main.appInfos.isEmpty())
        assertFalse(runBlocking { manager.dataUsageWarningAccepted.first() })
    }
}
