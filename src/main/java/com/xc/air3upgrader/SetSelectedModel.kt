/*
 * Stores the selected model name string in these preferences, replacing any earlier selection.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

internal fun MutablePreferences.setSelectedModel(model: String) {
    this[PreferencesKeys.SELECTED_MODEL] = model
}
