/*
 * Stores a Long value as the last check time, replacing any earlier one.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

internal fun MutablePreferences.setLastCheckTime(time: Long) {
    this[PreferencesKeys.LAST_CHECK_TIME] = time
}
