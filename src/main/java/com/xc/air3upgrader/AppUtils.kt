package com.xc.air3upgrader

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import org.json.JSONObject
import java.net.URL

object AppUtils {
    /** The models offered for selection; the device's own model comes first. */
    val models: List<String>
        get() = listOf(Build.MODEL, "AIR³ 7.3", "AIR³ 7.3+", "AIR³ 7.35", "AIR³ 7.35+")

    /** Null where the IMEI can't be read: no permission, no telephony, or not allowed to this app. */
    fun getImei(context: Context): String? = try {
        (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.imei
    } catch (e: SecurityException) {
        null
    }

    @Suppress("DEPRECATION")
    private fun activeNetworkInfo(context: Context) =
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean = activeNetworkInfo(context)?.isConnected == true

    @Suppress("DEPRECATION")
    fun isWifiConnected(context: Context): Boolean =
        activeNetworkInfo(context)?.let { it.isConnected && it.type == ConnectivityManager.TYPE_WIFI } == true

    /** Reads the update server's listing; throws when the server can't be reached or read. Not on the main thread. */
    fun fetchAppInfos(context: Context): List<AppInfo> {
        val server = context.getString(R.string.server)
        val apps = JSONObject(URL(server + "apps.json").readText()).getJSONArray("apps")
        return (0 until apps.length()).map { i ->
            val app = apps.getJSONObject(i)
            AppInfo(app.getString("name"), app.getString("package"), app.getString("latestVersion"), app.getString("apkPath"))
        }
    }
}
