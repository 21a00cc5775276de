/*
 * Maps each preferences snapshot to the Wi-Fi-only flag for a downstream Boolean collector.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WifiOnlyMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    /**
     * Runs once per upstream snapshot and suspends until downstream has taken the value.
     */
    override suspend fun emit(value: Preferences) {
        // An unset key reads as false.
        collector.emit(value[DataStoreManager.Companion.PreferencesKeys.WIFI_ONLY] ?: false)
    }
}
