/*
 * Converts each preferences snapshot into an Interval built from separately stored day, hour and
 * minute counts, then emits it downstream.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UpgradeCheckIntervalMapCollector(private val collector: FlowCollector<Interval>)
    : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Each missing part falls back to 0 on its own. If only hours is stored as 6, the result
        // is Interval(0, 6, 0), and if nothing is stored it is Interval(0, 0, 0).
        val days = value[DataStoreManager.Companion.PreferencesKeys.UPGRADE_CHECK_INTERVAL_DAYS] ?: 0
        val hours = value[DataStoreManager.Companion.PreferencesKeys.UPGRADE_CHECK_INTERVAL_HOURS] ?: 0
        val minutes = value[DataStoreManager.Companion.PreferencesKeys.UPGRADE_CHECK_INTERVAL_MINUTES] ?: 0
        collector.emit(Interval(days, hours, minutes))
    }
}
