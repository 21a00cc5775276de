package com.xc.air3upgrader

/**
 * One app of the update server's listing; apkPath is relative to the server's address.
 */
data class AppInfo(val name: String, val `package`: String, val latestVersion: String, var apkPath: String)
