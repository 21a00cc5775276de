/*
 * Records whether this is the first launch in these preferences, replacing any earlier value.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

internal fun MutablePreferences.setIsFirstLaunch(isFirstLaunch: Boolean) {
    this[PreferencesKeys.IS_FIRST_LAUNCH] = isFirstLaunch
}
