/*
 * Maps each preferences snapshot to the manual-launch flag and emits it downstream.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class IsManualLaunchCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key emits false.
        downstream.emit(value[DataStoreManager.Companion.PreferencesKeys.IS_MANUAL_LAUNCH] ?: false)
    }
}
