/*
 * Records whether the model was chosen manually in these preferences, replacing any flag stored
 * earlier.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

internal fun MutablePreferences.setManualModelSelected(isManualModelSelected: Boolean) {
    this[PreferencesKeys.MANUAL_MODEL_SELECTED] = isManualModelSelected
}
