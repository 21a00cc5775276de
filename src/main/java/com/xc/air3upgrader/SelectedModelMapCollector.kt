/*
 * Turns each preferences snapshot it receives into the stored selected model and passes it
 * straight to the wrapped downstream collector.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedModelMapCollector(private val collector: FlowCollector<String?>) :
    FlowCollector<Preferences> {
    /**
     * Suspends until the downstream collector has handled the value.
     */
    override suspend fun emit(value: Preferences) {
        // Emits null when no model is stored.
        collector.emit(value[DataStoreManager.Companion.PreferencesKeys.SELECTED_MODEL])
    }
}
