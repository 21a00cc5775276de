package com.xc.air3upgrader

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.net.URL

val app: Context get() = ApplicationProvider.getApplicationContext()

/** Idles the main looper while background work (fetches, DataStore writes) finishes. */
fun settle(until: () -> Boolean = { false }) {
    repeat(50) {
        shadowOf(Looper.getMainLooper()).idle()
        if (until()) return
        Thread.sleep(10)
    }
}

/** Clears the stored settings, then applies [edit]; the store outlives each test in the sandbox. */
fun store(edit: (MutablePreferences) -> Unit = {}) {
    runBlocking { app.dataStore.edit { it.clear(); edit(it) } }
}

fun install(packageName: String, versionName: String) =
    shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = packageName; it.versionName = versionName })

fun <T : Activity> launch(activityClass: Class<T>, intent: Intent = Intent.makeMainActivity(ComponentName(app, activityClass))): T =
    Robolectric.buildActivity(activityClass, intent).setup().get().also { settle() }

/** A test's own update server on this machine, at the address of the string resource `server`. */
object TestServer {
    private var listing: String? = null
    private val server by lazy {
        HttpServer.create(InetSocketAddress("localhost", URL(app.getString(R.string.server)).port), 0).apply {
            createContext("/") { exchange ->
                val body = listing?.takeIf { exchange.requestURI.path == "/apps.json" }?.toByteArray()
                exchange.sendResponseHeaders(if (body == null) 404 else 200, body?.size?.toLong() ?: -1)
                exchange.responseBody.use { out -> body?.let { out.write(it) } }
            }
            start()
        }
    }

    /** Serves each package at its version, its APK under apk/; with none, apps.json answers 404. */
    fun serve(vararg versions: Pair<String, String>) {
        listing = if (versions.isEmpty()) null else JSONObject().put("apps", JSONArray(versions.map { (packageName, version) ->
            JSONObject().put("package", packageName).put("name", "$packageName app")
                .put("latestVersion", version).put("apkPath", "apk/$packageName.apk")
        })).toString()
        server
    }
}
