/*
 * Wraps the app's settings store: every DataStoreManager, from any activity or receiver, reads and
 * writes the same Preferences DataStore named settings. Each public flow is made from the store's
 * data stream, and callers here take one value from it with first(). Each save suspends until its
 * edit is written, and DataStore runs edits one after another, so a read after an awaited save
 * sees the new value.
 */
package com.xc.air3upgrader

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one DataStore per process for this file; opening a second store on the same
 * file in one process makes DataStore throw, so all access goes through this property.
 */
val Context.dataStore by preferencesDataStore(name = "settings")

/**
 * The app's settings, kept in one Preferences DataStore: each flow reads one key, each save runs
 * one edit.
 */
class DataStoreManager(context: Context) {
    // Read through the application context, so the manager keeps no reference to the activity that
    // created it.
    private val dataStore = context.applicationContext.dataStore

    val selectedModel = SelectedModelMapFlow(dataStore.data)
    val wifiOnly = WifiOnlyMapFlow(dataStore.data)
    val upgradeCheckInterval = UpgradeCheckIntervalMapFlow(dataStore.data)
    val lastCheckTime = LastCheckTimeFlow(dataStore.data)
    val isFirstLaunch = IsFirstLaunchFlow(dataStore.data)
    val isManualLaunch = IsManualLaunchFlow(dataStore.data)
    val manualModelSelected = ManualModelSelectedFlow(dataStore.data)
    val unhiddenLaunchOnReboot = UnhiddenLaunchOnRebootMapFlow(dataStore.data)
    val dataUsageWarningAccepted = DataUsageWarningAcceptedFlow(dataStore.data)
    val dontRemindUpgradePrompt = DontRemindUpgradePromptFlow(dataStore.data)
    // A key that was never written reads as false, so the reminder stays off until a save turns it
    // on.
    val automaticUpgradeReminder: Flow<Boolean> =
        dataStore.data.map { it[PreferencesKeys.AUTOMATIC_UPGRADE_REMINDER] ?: false }

    // Each save runs one edit transaction: the change is applied to a copy of the current
    // preferences and written as a whole, and the call returns after the write.
    suspend fun saveSelectedModel(model: String) = dataStore.edit { it.setSelectedModel(model) }
    suspend fun saveWifiOnly(isWifiOnly: Boolean) = dataStore.edit { it.setWifiOnly(isWifiOnly) }
    suspend fun saveUpgradeCheckInterval(interval: Interval) = dataStore.edit { it.setUpgradeCheckInterval(interval) }
    suspend fun saveLastCheckTime(time: Long) = dataStore.edit { it.setLastCheckTime(time) }
    suspend fun removeLastCheckTime() = dataStore.edit(removeLastCheckTimeEdit)
    suspend fun saveIsFirstLaunch(isFirstLaunch: Boolean) = dataStore.edit { it.setIsFirstLaunch(isFirstLaunch) }
    suspend fun saveIsManualLaunch(isManualLaunch: Boolean) = dataStore.edit { it.setIsManualLaunch(isManualLaunch) }
    suspend fun saveManualModelSelected(isManualModelSelected: Boolean) =
        dataStore.edit { it.setManualModelSelected(isManualModelSelected) }
    suspend fun saveUnhiddenLaunchOnReboot(unhiddenLaunch: Boolean) =
        dataStore.edit { it.setUnhiddenLaunchOnReboot(unhiddenLaunch) }
    suspend fun saveDontRemindUpgradePrompt(dontRemind: Boolean) =
        dataStore.edit { it.setDontRemindUpgradePrompt(dontRemind) }
    suspend fun saveDataUsageWarningAccepted(isAccepted: Boolean) =
        dataStore.edit(saveDataUsageWarningAcceptedEdit(isAccepted))
    suspend fun saveAutomaticUpgradeReminder(isEnabled: Boolean) =
        dataStore.edit(saveAutomaticUpgradeReminderEdit(isEnabled))

    companion object {
        object PreferencesKeys {
            /**
             * These strings are the names the values are stored under; renaming one leaves earlier
             * saves under the old name unread.
             */
            val SELECTED_MODEL = stringPreferencesKey("selected_model")
            val AUTOMATIC_UPGRADE_REMINDER = booleanPreferencesKey("automatic_upgrade_reminder")
            val DATA_USAGE_WARNING_ACCEPTED = booleanPreferencesKey("data_usage_warning_accepted")
            val DONT_REMIND_UPGRADE_PROMPT = booleanPreferencesKey("dont_remind_upgrade_prompt")
            val IS_FIRST_LAUNCH = booleanPreferencesKey("is_first_launch")
            val IS_MANUAL_LAUNCH = booleanPreferencesKey("is_manual_launch")
            val LAST_CHECK_TIME = longPreferencesKey("last_check_time")
            val MANUAL_MODEL_SELECTED = booleanPreferencesKey("manual_model_selected")
            val UNHIDDEN_LAUNCH_ON_REBOOT = booleanPreferencesKey("unhidden_launch_on_reboot")
            /**
             * An Interval is kept as three separate int keys, one for each of its fields.
             */
            val UPGRADE_CHECK_INTERVAL_DAYS = intPreferencesKey("upgrade_check_interval_days")
            val UPGRADE_CHECK_INTERVAL_HOURS = intPreferencesKey("upgrade_check_interval_hours")
            val UPGRADE_CHECK_INTERVAL_MINUTES = intPreferencesKey("upgrade_check_interval_minutes")
            val WIFI_ONLY = booleanPreferencesKey("wifi_only")
        }
    }
}
