/*
 * Deletes the stored last-check time from a preferences edit and leaves all other keys as they
 * are.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences

val removeLastCheckTimeEdit: suspend (MutablePreferences) -> Unit = { preferences ->
    preferences.remove(DataStoreManager.Companion.PreferencesKeys.LAST_CHECK_TIME)
}
