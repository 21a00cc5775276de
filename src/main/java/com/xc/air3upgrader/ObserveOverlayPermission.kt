package com.xc.air3upgrader

import android.provider.Settings
import timber.log.Timber

//Checks the overlay permission and saves the Automatic Upgrade Reminder setting accordingly.
//When the permission is granted, observe changes on the dataStore value of Automatic Upgrade Reminder
//and set the checkbox accordingly
internal suspend fun SettingsActivity.observeOverlayPermission() {
    // Without the permission the setting is forced off, so the stored flag never stays on while
    // overlays are refused.
    if (!Settings.canDrawOverlays(this)) {
        Timber.d("overlayPermissionLauncher: Display over other apps permission not granted")
        enableBackgroundCheckCheckbox.isChecked = false
        dataStoreManager.saveAutomaticUpgradeReminder(false)
    } else {
        Timber.d("overlayPermissionLauncher: Display over other apps permission granted")
        dataStoreManager.saveAutomaticUpgradeReminder(true)
        // collect keeps suspending while the flow stays active, so code placed after it would not
        // run.
        dataStoreManager.automaticUpgradeReminder.collect { reminderEnabled ->
            enableBackgroundCheckCheckbox.isChecked = reminderEnabled
        }
    }
}
