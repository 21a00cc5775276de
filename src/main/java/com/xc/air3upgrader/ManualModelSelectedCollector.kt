/*
 * Maps each preferences snapshot to the manual model selected flag for downstream.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class ManualModelSelectedCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key emits false.
        downstream.emit(value[DataStoreManager.Companion.PreferencesKeys.MANUAL_MODEL_SELECTED] ?: false)
    }
}
