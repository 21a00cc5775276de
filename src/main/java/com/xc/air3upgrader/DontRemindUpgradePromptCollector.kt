/*
 * Turns each preferences snapshot into the don't-remind upgrade prompt flag and passes it
 * downstream.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class DontRemindUpgradePromptCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key emits false.
        downstream.emit(value[DataStoreManager.Companion.PreferencesKeys.DONT_REMIND_UPGRADE_PROMPT] ?: false)
    }
}
