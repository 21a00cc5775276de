package com.xc.air3upgrader

import android.provider.Settings
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import timber.log.Timber

//Handles UI changes when the user toggles the background check.
//Saves the new state, refreshes the UI and asks for the overlay permission when needed
internal suspend fun SettingsActivity.handleBackgroundCheckChange(isChecked: Boolean) {
    // The choice is saved before any dialog, so it is stored even if the dialog is never answered.
    dataStoreManager.saveAutomaticUpgradeReminder(isChecked)
    updateUiState(isChecked)
    updateFlagsValues()

    // Only turning the check on can need the overlay permission; if it is already granted, no
    // dialog is shown.
    if (isChecked) {
        Timber.d("checkboxListener: Inside if (isChecked) - About to show AlertDialog")
        // Check if the app can draw over other apps
        if (!Settings.canDrawOverlays(this)) {
            // If not, show the AlertDialog
            val builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.permission_required))
            builder.setMessage(getString(R.string.overlay_permission_message))
            builder.setPositiveButton(getString(R.string.ok)) { dialog, _ ->
                // Handles overlay permission
                permissionsManager.checkOverlayPermission(
                    this,
                    packageName,
                    enableBackgroundCheckCheckbox
                )
                dialog.dismiss()
            }
            builder.setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                lifecycleScope.launch { //need to update UI from main thread
                    enableBackgroundCheckCheckbox.isChecked = false
                    dataStoreManager.saveAutomaticUpgradeReminder(false)
                    updateUiState(false)
                    updateFlagsValues()
                }
                dialog.dismiss()
            }
            builder.show()
        }
    }
}
