/*
 * Supplies WorkManager's configuration through Configuration.Provider, built when App is
 * constructed, with minimum logging at DEBUG.
 */
package com.xc.air3upgrader

import android.app.Application
import android.util.Log
import androidx.work.Configuration

class App : Application(), Configuration.Provider {
    override fun onCreate() {
        super.onCreate()
    }

    override val workManagerConfiguration: Configuration = Configuration.Builder()
        .setMinimumLoggingLevel(Log.DEBUG) // You can adjust the logging level
        .build()
}
