package com.xc.air3upgrader

//Enable the upgrade reminder in DataStore
//Call updateUiState to refresh the UI
internal suspend fun SettingsActivity.enableUpgradeReminder() {
    // Only the stored flag and UI change here; updateFlagsValues is not called.
    dataStoreManager.saveAutomaticUpgradeReminder(true)
    updateUiState(true)
}
