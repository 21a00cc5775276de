/*
 * Reacts to the boot broadcast by reading the launch-on-reboot setting and, when it is on, marking
 * the launch as not manual before starting MainActivity in a new task.
 */
package com.xc.air3upgrader

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * With launch on reboot set, opens MainActivity after the device starts, as a launch that is not
 * manual.
 */
class BootReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_BOOT_COMPLETED) return
        // goAsync keeps the broadcast alive while the coroutine reads DataStore; the finish call
        // at the end releases it.
        val pendingResult = goAsync()
        CoroutineScope(Dispatchers.Main).launch {
            val dataStoreManager = DataStoreManager(context)
            if (dataStoreManager.unhiddenLaunchOnReboot.first()) {
                dataStoreManager.saveIsManualLaunch(false)
                context.startActivity(Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
            pendingResult.finish()
        }
    }
}
