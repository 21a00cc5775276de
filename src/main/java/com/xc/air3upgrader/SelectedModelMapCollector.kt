package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SelectedModelMapCollector<T>(private val collector: FlowCollector<String?>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Emits null when no model is stored; a non-Preferences value makes the cast throw.
        collector.emit((value as Preferences)[DataStoreManager.Companion.PreferencesKeys.SELECTED_MODEL])
    }
}
