/*
 * Maps each stored preferences snapshot to the data usage warning flag and forwards it downstream.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class DataUsageWarningAcceptedCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key reads as false.
        downstream.emit(value[DataStoreManager.Companion.PreferencesKeys.DATA_USAGE_WARNING_ACCEPTED] ?: false)
    }
}
