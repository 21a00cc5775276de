/*
 * Ticks the given checkbox at once when overlays are already allowed; otherwise it sends the user
 * to the overlay settings screen for the package and leaves the checkbox as it was.
 */
package com.xc.air3upgrader

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.widget.CheckBox
import androidx.activity.result.ActivityResultLauncher

/**
 * Opens the system's display-over-other-apps screen; the launcher's callback handles the result.
 */
class PermissionsManager(private val overlayPermissionLauncher: ActivityResultLauncher<Intent>) {
    fun checkOverlayPermission(activity: Activity, packageName: String, checkbox: CheckBox) {
        if (Settings.canDrawOverlays(activity)) {
            checkbox.isChecked = true
            return
        }
        overlayPermissionLauncher.launch(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:$packageName")))
    }
}
