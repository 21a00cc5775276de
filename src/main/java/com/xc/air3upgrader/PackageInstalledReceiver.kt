package com.xc.air3upgrader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.lifecycleScope

/**
 * Registered by UpgradeClickAction: once a package is added or replaced, the rows are checked again.
 */
class PackageInstalledReceiver(private val activity: MainActivity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.lifecycleScope.launchAppInstallationChecks(activity)
        Toast.makeText(activity, R.string.update_complete, Toast.LENGTH_SHORT).show()
    }
}
