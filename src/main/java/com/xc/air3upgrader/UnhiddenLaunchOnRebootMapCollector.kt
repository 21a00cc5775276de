/*
 * Turns each preferences snapshot into the unhidden launch-on-reboot flag and hands it to a
 * downstream collector.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class UnhiddenLaunchOnRebootMapCollector(private val collector: FlowCollector<Boolean>) :
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key reads as false, so downstream never receives null.
        collector.emit(value[DataStoreManager.Companion.PreferencesKeys.UNHIDDEN_LAUNCH_ON_REBOOT] ?: false)
    }
}
