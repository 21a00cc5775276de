package com.xc.air3upgrader

import java.util.Calendar

import timber.log.Timber

//Saves the interval, schedules the upgrade check worker, saves the last check time and refreshes the time remaining
internal suspend fun SettingsActivity.setUpgradeCheckInterval(days: Int, hours: Int, minutes: Int)
{
    var interval = Interval(days, hours, minutes)
    Timber.d("SettingsActivity: setUpgradeCheckInterval - interval before save: $interval")
    dataStoreManager.saveUpgradeCheckInterval(interval)
    Timber.d("SettingsActivity: setUpgradeCheckInterval - interval saved: $interval")
    Timber.d("SettingsActivity: setUpgradeCheckInterval - calling scheduleUpgradeCheckWorker")
    // The worker is scheduled from the raw parameters, not from the saved Interval.
    scheduleUpgradeCheckWorker(days, hours, minutes)
    // The last check time is reset to now, so the new interval counts from this moment rather than
    // from the previous check.
    val currentTime = Calendar.getInstance().timeInMillis
    dataStoreManager.saveLastCheckTime(currentTime)
    Timber.d("SettingsActivity: setUpgradeCheckInterval - lastCheckTime saved: $currentTime")
    updateStartingTime()
    // Update the time remaining
    handler.post(updateTimeRemainingRunnable)
}
