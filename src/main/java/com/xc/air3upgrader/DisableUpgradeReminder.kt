package com.xc.air3upgrader

//Disable the upgrade reminder in DataStore
//Call updateUiState to refresh the UI
internal suspend fun SettingsActivity.disableUpgradeReminder() {
    // Only the stored flag and UI change here; updateFlagsValues is not called.
    dataStoreManager.saveAutomaticUpgradeReminder(false)
    updateUiState(false)
}
