/*
 * Builds a preferences edit that records whether the data usage warning was accepted and
 * overwrites any earlier value.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences

fun saveDataUsageWarningAcceptedEdit(isAccepted: Boolean): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.Companion.PreferencesKeys.DATA_USAGE_WARNING_ACCEPTED] = isAccepted
}
