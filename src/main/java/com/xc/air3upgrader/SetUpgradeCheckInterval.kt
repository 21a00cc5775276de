/*
 * Persists an upgrade check interval as separate day, hour and minute keys, and applies a new
 * interval from the settings screen. After rescheduling, the last check time is reset to now, so
 * the remaining time is measured from this change rather than from an older check.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys
import java.util.Calendar

import timber.log.Timber

internal fun MutablePreferences.setUpgradeCheckInterval(interval: Interval) {
    // Each part has its own key, so a reader must rebuild the Interval from all three.
    this[PreferencesKeys.UPGRADE_CHECK_INTERVAL_DAYS] = interval.days
    this[PreferencesKeys.UPGRADE_CHECK_INTERVAL_HOURS] = interval.hours
    this[PreferencesKeys.UPGRADE_CHECK_INTERVAL_MINUTES] = interval.minutes
}

//Saves the interval, schedules the upgrade check worker, saves the last check time and refreshes the time remaining
internal suspend fun SettingsActivity.setUpgradeCheckInterval(days: Int, hours: Int, minutes: Int)
{
    val interval = Interval(days, hours, minutes)
    Timber.d("SettingsActivity: setUpgradeCheckInterval - interval before save: $interval")
    dataStoreManager.saveUpgradeCheckInterval(interval)
    Timber.d("SettingsActivity: setUpgradeCheckInterval - interval saved: $interval")
    Timber.d("SettingsActivity: setUpgradeCheckInterval - calling scheduleUpgradeCheckWorker")
    scheduleUpgradeCheckWorker(days, hours, minutes)
    // Epoch milliseconds taken after scheduling, saved as the new last check time.
    val currentTime = Calendar.getInstance().timeInMillis
    dataStoreManager.saveLastCheckTime(currentTime)
    Timber.d("SettingsActivity: setUpgradeCheckInterval - lastCheckTime saved: $currentTime")
    updateStartingTime()
    // Update the time remaining
    handler.post(updateTimeRemainingRunnable)
}
