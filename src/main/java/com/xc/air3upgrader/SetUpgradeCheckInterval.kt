package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

/**
 * Each component goes to its own key as given; none are normalized into another.
 */
internal fun MutablePreferences.setUpgradeCheckInterval(interval: Interval) {
    this[PreferencesKeys.UPGRADE_CHECK_INTERVAL_DAYS] = interval.days
    this[PreferencesKeys.UPGRADE_CHECK_INTERVAL_HOURS] = interval.hours
    this[PreferencesKeys.UPGRADE_CHECK_INTERVAL_MINUTES] = interval.minutes
}
