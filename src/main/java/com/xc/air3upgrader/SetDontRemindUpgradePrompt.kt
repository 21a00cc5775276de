/*
 * Stores the upgrade prompt don't-remind flag in these preferences, replacing any earlier value.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.MutablePreferences
import com.xc.air3upgrader.DataStoreManager.Companion.PreferencesKeys

internal fun MutablePreferences.setDontRemindUpgradePrompt(dontRemind: Boolean) {
    this[PreferencesKeys.DONT_REMIND_UPGRADE_PROMPT] = dontRemind
}
