package com.xc.air3upgrader

import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreManagerTest {
    private val manager get() = DataStoreManager(app)

    @Test
    fun unsetKeysReadAsTheCollectorsDefaults() = runBlocking {
        store()
        with(manager) {
            assertNull(selectedModel.first())
            assertNull(lastCheckTime.first())
            assertEquals(Interval(0, 0, 0), upgradeCheckInterval.first())
            assertTrue(isFirstLaunch.first())
            listOf(wifiOnly, isManualLaunch, manualModelSelected, unhiddenLaunchOnReboot, dataUsageWarningAccepted,
                dontRemindUpgradePrompt, automaticUpgradeReminder).forEach { assertFalse(it.first()) }
        }
        store { it[PreferencesKeys.UPGRADE_CHECK_INTERVAL_DAYS] = 2 }
        assertEquals(Interval(2, 0, 0), manager.upgradeCheckInterval.first())
    }

    @Test
    fun eachSaveIsReadBackThroughItsFlow() = runBlocking {
        store()
        with(manager) {
            saveSelectedModel("AIR³ 7.3")
            saveUpgradeCheckInterval(Interval(1, 2, 3))
            saveLastCheckTime(42L)
            saveIsFirstLaunch(false)
            saveWifiOnly(true)
            saveIsManualLaunch(true)
            saveManualModelSelected(true)
            saveUnhiddenLaunchOnReboot(true)
            saveDataUsageWarningAccepted(true)
            saveDontRemindUpgradePrompt(true)
            saveAutomaticUpgradeReminder(true)
        }
        with(DataStoreManager(app)) {
            assertEquals("AIR³ 7.3", selectedModel.first())
            assertEquals(Interval(1, 2, 3), upgradeCheckInterval.first())
            assertEquals(42L, lastCheckTime.first())
            assertFalse(isFirstLaunch.first())
            listOf(wifiOnly, isManualLaunch, manualModelSelected, unhiddenLaunchOnReboot, dataUsageWarningAccepted,
                dontRemindUpgradePrompt, automaticUpgradeReminder).forEach { assertTrue(it.first()) }
            removeLastCheckTime()
            assertNull(lastCheckTime.first())
        }
    }
}
