/*
 * Runs the main screen and decides at start which screen the user actually sees. onCreate routes
 * through the stored launch flags, and continueSetup fetches the server listing into appInfos,
 * fills in the APK names and starts the installation checks. The package names and view getters
 * are public so that the helpers and receivers working on this activity reach the same rows.
 */
package com.xc.air3upgrader

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.xc.air3upgrader.databinding.ActivityMainBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The five apps' installed and server versions. A start from the launcher counts as manual; any
 * other start asks first (CheckPromptActivity). A first launch selects the model, and the
 * data-usage warning must be accepted before anything is fetched.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Both are set at the start of onCreate; reading a view getter below before that throws, since
     * binding is still uninitialised.
     */
    private lateinit var binding: ActivityMainBinding
    private lateinit var dataStoreManager: DataStoreManager

    /**
     * Matched against the package field of each AppInfo to pair listing entries with rows.
     */
    val xctrackPackageName = "org.xcontest.XCTrack"
    val xcguidePackageName = "indysoft.xc_guide"
    val air3managerPackageName = "com.xc.r3"
    val air3upgraderPackageName = "com.xc.air3upgrader"
    val air3xctaddonPackageName = "com.xc.air3xctaddon"

    val xctrackName get() = binding.xctrackName
    val xctrackVersion get() = binding.xctrackVersion
    val xctrackServerVersion get() = binding.xctrackServerVersion
    val xctrackCheckbox get() = binding.xctrackCheckbox
    val xcguideName get() = binding.xcguideName
    val xcguideVersion get() = binding.xcguideVersion
    val xcguideServerVersion get() = binding.xcguideServerVersion
    val xcguideCheckbox get() = binding.xcguideCheckbox
    val air3managerName get() = binding.air3managerName
    val air3managerVersion get() = binding.air3managerVersion
    val air3managerServerVersion get() = binding.air3managerServerVersion
    val air3managerCheckbox get() = binding.air3managerCheckbox
    val air3upgraderName get() = binding.air3upgraderName
    val air3upgraderVersion get() = binding.air3upgraderVersion
    val air3upgraderServerVersion get() = binding.air3upgraderServerVersion
    val air3upgraderCheckbox get() = binding.air3upgraderCheckbox
    val air3xctaddonName get() = binding.air3xctaddonName
    val air3xctaddonVersion get() = binding.air3xctaddonVersion
    val air3xctaddonServerVersion get() = binding.air3xctaddonServerVersion
    val air3xctaddonCheckbox get() = binding.air3xctaddonCheckbox
    val downloadProgressBar get() = binding.downloadProgressBar

    /** The update server's listing, as last fetched. */
    var appInfos: List<AppInfo> = emptyList()
    /**
     * Tracks registration so that onDestroy unregisters only once; unregistering a receiver that
     * is not registered throws.
     */
    var isPackageReceiverRegistered = false
    val packageInstalledReceiver = PackageInstalledReceiver(this)
    var isFirstDownload = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataStoreManager = DataStoreManager(this)

        binding.refreshButton.setOnClickListener { continueSetup() }
        binding.upgradeButton.setOnClickListener { handleUpgradeButtonClick() }
        binding.closeButton.setOnClickListener { finish() }

        lifecycleScope.launch {
            // Example: a start from the launcher, or from Continue in CheckPromptActivity, which
            // builds a main launcher intent, carries CATEGORY_LAUNCHER and is saved as manual; a
            // start from BootReceiver was saved as not manual.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
                dataStoreManager.saveIsManualLaunch(true)
            }
            when {
                // Order matters: a start that is not manual goes to the prompt before the
                // first-launch and warning checks are made, and the warning appears only once the
                // model has been chosen.
                !dataStoreManager.isManualLaunch.first() -> openInstead(CheckPromptActivity::class.java)
                dataStoreManager.isFirstLaunch.first() -> openInstead(ModelSelectionActivity::class.java)
                dataStoreManager.dataUsageWarningAccepted.first() -> continueSetupAction(this@MainActivity)
                else -> showDataUsageWarning()
            }
        }
    }

    /**
     * Finishes this activity so that Back from the opened screen does not return to a main screen
     * that never loaded.
     */
    private fun openInstead(activityClass: Class<*>) {
        startActivity(Intent(this, activityClass))
        finish()
    }

    /**
     * The dialog can't be cancelled, so the user must accept or cancel; cancel closes every
     * activity of the task through finishAffinity.
     */
    private fun showDataUsageWarning() {
        AlertDialog.Builder(this)
            .setTitle(R.string.data_usage_warning_title)
            .setMessage(R.string.data_usage_warning_message)
            .setCancelable(false)
            .setPositiveButton(R.string.accept_and_continue) { _, _ ->
                lifecycleScope.launch {
                    // Saved before continuing, so the next start goes straight to setup without
                    // the warning.
                    dataStoreManager.saveDataUsageWarningAccepted(true)
                    ContinueSetupAction(this@MainActivity)()
                }
            }
            .setNegativeButton(R.string.cancel) { _, _ -> finishAffinity() }
            .show()
    }

    /** Fetches the listing, when the network allows it, then checks the five apps against it. */
    fun continueSetup() {
        lifecycleScope.launch {
            // The network check comes first, then the Wi-Fi-only setting, and either one stops
            // setup before any request is made.
            if (!AppUtils.isNetworkAvailable(this@MainActivity)) {
                showNetworkUnavailableToast(this@MainActivity)
                return@launch
            }
            if (dataStoreManager.wifiOnly.first() && !AppUtils.isWifiConnected(this@MainActivity)) {
                Toast.makeText(this@MainActivity, R.string.wifi_only_no_wifi, Toast.LENGTH_LONG).show()
                return@launch
            }
            try {
                // Run on the IO dispatcher, since network access on the main thread throws.
                appInfos = withContext(Dispatchers.IO) { AppUtils.fetchAppInfos(this@MainActivity) }
            } catch (e: Exception) {
                // After a failure the code goes on with the appInfos kept from the last good
                // fetch, which is empty if there was none, so the rows still get filled.
                showServerVersionsFetchFailed(this@MainActivity)
            }
            // Example: a listing entry with apkPath apk/app.apk shows app.apk; a package missing
            // from the listing shows an empty name.
            mapOf(
                xctrackPackageName to binding.xctrackApkName,
                xcguidePackageName to binding.xcguideApkName,
                air3managerPackageName to binding.air3managerApkName,
                air3upgraderPackageName to binding.air3upgraderApkName,
                air3xctaddonPackageName to binding.air3xctaddonApkName,
            ).forEach { (packageName, apkName) ->
                apkName.text = appInfos.find { it.`package` == packageName }?.apkPath?.substringAfterLast('/') ?: ""
            }
            lifecycleScope.launchAppInstallationChecks(this@MainActivity)
        }
    }

    fun handleUpgradeButtonClick() {
        UpgradeClickAction(this)()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning true marks the item as handled; any other item goes to the default handling.
        when (item.itemId) {
            R.id.action_settings -> startActivity(Intent(this, SettingsActivity::class.java))
            R.id.action_about -> startActivity(Intent(this, AboutActivity::class.java))
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    override fun onDestroy() {
        if (isPackageReceiverRegistered) {
            unregisterReceiver(packageInstalledReceiver)
            isPackageReceiverRegistered = false
        }
        super.onDestroy()
    }
}
