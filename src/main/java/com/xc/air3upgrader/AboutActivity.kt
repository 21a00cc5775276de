package com.xc.air3upgrader

import android.Manifest
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AboutActivity : AppCompatActivity() {

    private lateinit var imeiTextView: TextView
    /**
     * Matches the permission answer in onRequestPermissionsResult; answers carrying any other code
     * are ignored there.
     */
    private val READ_PHONE_STATE_PERMISSION_REQUEST_CODE = 101
    lateinit var dataStoreManager: DataStoreManager
    /**
     * Runs on the main dispatcher, so the click handler can show a Toast directly after its read
     * on the IO dispatcher returns.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)

        dataStoreManager = DataStoreManager(this)

        val versionTextView = findViewById<TextView>(R.id.versionTextView)
        val copyrightTextView = findViewById<TextView>(R.id.copyrightTextView)
        val deviceInfoTextView = findViewById<TextView>(R.id.deviceInfoTextView)
        // Must be assigned before requestPhoneStatePermission runs, because that call may reach
        // updateImei straight away and write into this view.
        imeiTextView = findViewById(R.id.imeiTextView)

        copyrightTextView.text = getString(R.string.copyright)
        // Example result: "  -   " followed by the app_version string and " 1.2.3"; the number is
        // fixed text, not read from the installed package.
        versionTextView.text = "  -   " + getString(R.string.app_version) + " 1.2.3"

        getDeviceInfo(deviceInfoTextView)
        // Called last, so every view and dataStoreManager are ready whichever branch runs.
        requestPhoneStatePermission()
    }

    private fun requestPhoneStatePermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // The answer arrives later in onRequestPermissionsResult; until then the IMEI view
            // keeps its layout text.
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_PHONE_STATE),
                READ_PHONE_STATE_PERMISSION_REQUEST_CODE
            )
        } else {
            updateImei()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == READ_PHONE_STATE_PERMISSION_REQUEST_CODE) {
            // Only one permission is requested, so index 0 holds its answer; an empty array is
            // treated the same as a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                updateImei()
            } else {
                imeiTextView.text = getString(R.string.permission_denied)
            }
        }
    }

    private fun updateImei() {
        // A null result shows the not-available text and attaches no click listener, so copying is
        // possible only when an IMEI was found.
        val imei = AppUtils.getImei(this)
        if (imei != null) {
            imeiTextView.text = getString(R.string.imei) + " " + imei
            // The listener captures this imei value, so the clipboard report reuses it instead of
            // reading it again.
            imeiTextView.setOnClickListener {
                coroutineScope.launch {
                    val selectedModel = withContext(Dispatchers.IO) {
                        // first() takes the currently stored value of the flow and stops
                        // collecting; the read runs on IO so the main thread is not blocked.
                        dataStoreManager.selectedModel.first()
                    }
                    // When no model has been stored (null), the device's own Build.MODEL is
                    // reported instead.
                    val model = selectedModel ?: Build.MODEL
                    val androidVersion = Build.VERSION.RELEASE
                    copyToClipboard(this@AboutActivity, imei, model, androidVersion)
                }
            }
        } else {
            imeiTextView.text = getString(R.string.imei_not_available) // Use string resource
        }
    }

    /**
     * Labels and the Toast text come from this activity's getString, not from the passed context;
     * trimIndent below strips the common indent and drops blank first and last lines.
     */
    fun copyToClipboard(context: Context, imei: String, selectedModel: String, androidVersion: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        val buildNumber = Build.DISPLAY // Get the build number

        // Get the versions of each app
        val xctrackVersionName = UiUpdater.getInstalledVersion(context, "org.xcontest.XCTrack") ?: getString(R.string.not_installed)
        // Each lookup that yields null is replaced by the not_installed string, so the report
        // always has five app lines.
        val xcGuideVersionName = UiUpdater.getInstalledVersion(context, "indysoft.xc_guide") ?: getString(R.string.not_installed)
        val air3ManagerVersionName = UiUpdater.getInstalledVersion(context, "com.xc.r3") ?: getString(R.string.not_installed)
        val air3UpdaterVersionName = UiUpdater.getInstalledVersion(context, "com.xc.air3upgrader") ?: getString(R.string.not_installed)
        val air3addonVersionName = UiUpdater.getInstalledVersion(context, "com.xc.air3xctaddon") ?: getString(R.string.not_installed)

        // Remove extra indentation using trimIndent()
        val xcVersionInfo = """
        
        XCTrack: $xctrackVersionName
        XC Guide: $xcGuideVersionName
        AIR³ Manager: $air3ManagerVersionName
        AIR³ Upgrader: $air3UpdaterVersionName
        AIR³ XCT Addon: $air3addonVersionName
    """.trimIndent()

        // The Model line shows the stored selection when one exists, otherwise Build.MODEL, as
        // chosen in updateImei.
        val deviceInfo = """
        IMEI: $imei
        Model: $selectedModel
        Android Version: $androidVersion
        Build Number: $buildNumber
    """.trimIndent() + "\n" + xcVersionInfo

        // "Device Info" is only the clip's label; the pasted text is deviceInfo.
        val clip = ClipData.newPlainText("Device Info", deviceInfo)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, getString(R.string.device_info_copied), Toast.LENGTH_SHORT).show()
    }

    /**
     * Reads Build fields directly, so this block ignores the stored model selection; each entry is
     * "<label> <value>" and ends with a newline.
     */
    private fun getDeviceInfo(deviceInfoTextView: TextView) {
        val info = StringBuilder()
        info.append(getString(R.string.model) + " " + Build.MODEL + "\n")
        info.append(getString(R.string.brand) + " " + Build.BRAND + "\n")
        info.append(getString(R.string.manufacturer) + " " + Build.MANUFACTURER + "\n")
        info.append(getString(R.string.android_version) + " " + Build.VERSION.RELEASE + "\n")
        info.append(getString(R.string.sdk_version) + " " + Build.VERSION.SDK_INT + "\n")
        info.append(getString(R.string.build_number) + " " + Build.DISPLAY + "\n")
        deviceInfoTextView.text = info.toString()
    }
}
