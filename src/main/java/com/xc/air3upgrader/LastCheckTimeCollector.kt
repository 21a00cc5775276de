/*
 * Forwards the last check time from each preferences snapshot downstream.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

public class LastCheckTimeCollector(
    private val downstream: FlowCollector<Long?>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // There is no default, so null is emitted when the key is absent.
        downstream.emit(value[
              DataStoreManager.Companion.PreferencesKeys.LAST_CHECK_TIME
        ])
    }
}
