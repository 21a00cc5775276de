/*
 * Builds a preferences edit that stores the given flag as the automatic upgrade reminder setting.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences

fun saveAutomaticUpgradeReminderEdit(isEnabled: Boolean): suspend (MutablePreferences) -> Unit = { preferences ->
    preferences[DataStoreManager.Companion.PreferencesKeys.AUTOMATIC_UPGRADE_REMINDER] = isEnabled
}
