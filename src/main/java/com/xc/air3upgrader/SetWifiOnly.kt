package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

/**
 * Stores the Wi-Fi-only flag in these preferences, replacing any value saved earlier.
 */
internal fun MutablePreferences.setWifiOnly(isWifiOnly: Boolean) {
    this[PreferencesKeys.WIFI_ONLY] = isWifiOnly
}
