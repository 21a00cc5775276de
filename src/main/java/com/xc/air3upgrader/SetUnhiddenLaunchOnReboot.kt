/*
 * Records whether launch on reboot should be unhidden, overwriting any earlier value in these
 * preferences.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

internal fun MutablePreferences.setUnhiddenLaunchOnReboot(unhiddenLaunch: Boolean) {
    this[PreferencesKeys.UNHIDDEN_LAUNCH_ON_REBOOT] = unhiddenLaunch
}
