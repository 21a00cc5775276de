package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UnhiddenLaunchOnRebootMapCollector<T> (private val collector: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        val prefs = value as Preferences
        // An unset key reads as false, so downstream always receives a non-null Boolean.
        val launchOnReboot = prefs[DataStoreManager.Companion.PreferencesKeys.UNHIDDEN_LAUNCH_ON_REBOOT] ?: false
        collector.emit(launchOnReboot)
    }
}
