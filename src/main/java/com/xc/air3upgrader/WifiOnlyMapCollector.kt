package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class WifiOnlyMapCollector<T> (private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // An unset key reads as false; a value that is not Preferences makes the cast throw.
        val wifiOnly = (value as Preferences)[DataStoreManager.Companion.PreferencesKeys.WIFI_ONLY] ?: false
        collector.emit(wifiOnly)
    }
}
