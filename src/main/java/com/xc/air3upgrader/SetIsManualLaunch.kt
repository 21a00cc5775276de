/*
 * Records whether the launch was manual in these preferences, overwriting any value stored before.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

internal fun MutablePreferences.setIsManualLaunch(isManualLaunch: Boolean) {
    this[PreferencesKeys.IS_MANUAL_LAUNCH] = isManualLaunch
}
