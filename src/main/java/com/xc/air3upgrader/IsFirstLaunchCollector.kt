/*
 * Converts each preferences snapshot into the first-launch flag for the downstream collector.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class IsFirstLaunchCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Defaults to true when unset, unlike the sibling flags, which default to false.
        downstream.emit(value[DataStoreManager.Companion.PreferencesKeys.IS_FIRST_LAUNCH] ?: true)
    }
}
