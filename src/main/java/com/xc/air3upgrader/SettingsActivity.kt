/*
 * Loads each stored setting into its view when the screen opens, and saves each view as the user
 * changes it. The coroutine started in onCreate fills the model spinner, the interval fields and
 * the flags, and settles the background-check state against the overlay permission. It then loads
 * the last check time and starts a once-a-second countdown on the main-thread handler. Setting the
 * interval checks the three fields before passing them on, and scheduleUpgradeCheckWorker turns
 * them into periodic work.
 */
package com.xc.air3upgrader

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import com.xc.air3upgrader.databinding.ActivitySettingsBinding
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Model, background check with its interval, Wi-Fi only and launch on reboot.
 */
class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding
    lateinit var dataStoreManager: DataStoreManager
    lateinit var permissionsManager: PermissionsManager
    lateinit var enableBackgroundCheckCheckbox: CheckBox
    /**
     * The model shown when the screen opened; the spinner listener skips a selection equal to it.
     */
    var previousSelection: String? = null
    val handler = Handler(Looper.getMainLooper())
    /**
     * Loaded by updateStartingTime, together with interval, and read by the countdown each second.
     */
    private var lastCheckTime: Long? = null
    private var interval = Interval(0, 0, 0)

    /** Counts down to the next check, last check plus interval, once a second. */
    val updateTimeRemainingRunnable: Runnable = object : Runnable {
        override fun run() {
            // Dropping any pending copy before posting keeps a single countdown running, even if
            // the runnable is posted again from elsewhere.
            handler.removeCallbacks(this)
            binding.timeRemainingValue.text = timeRemaining()
            handler.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        dataStoreManager = DataStoreManager(this)
        enableBackgroundCheckCheckbox = binding.enableBackgroundCheckCheckbox
        permissionsManager = PermissionsManager(
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs when the user comes back from the overlay settings screen, whatever its
                // result code.
                lifecycleScope.launch { observeOverlayPermission() }
            }
        )
        val models = AppUtils.models
        binding.modelSpinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, models)

        lifecycleScope.launch {
            // With no stored model this falls back to Build.MODEL; a stored name that is not in
            // the list gives index -1, which is coerced to 0, the device's own model.
            previousSelection = dataStoreManager.selectedModel.first() ?: getDeviceName()
            binding.modelSpinner.setSelection(models.indexOf(previousSelection).coerceAtLeast(0))
            binding.modelSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // A Spinner also reports its initial selection to a new listener, so without
                    // this check, opening the screen would save the model and mark it as chosen by
                    // hand.
                    if (models[position] == previousSelection) return
                    lifecycleScope.launch {
                        persistSelectedModel(models[position])
                        dataStoreManager.saveManualModelSelected(true)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            val storedInterval = dataStoreManager.upgradeCheckInterval.first()
            binding.upgradeCheckIntervalDays.setText(storedInterval.days.toString())
            binding.upgradeCheckIntervalHours.setText(storedInterval.hours.toString())
            binding.upgradeCheckIntervalMinutes.setText(storedInterval.minutes.toString())
            updateFlagsValues()
            // The stored choice holds only while the overlay permission is granted.
            val reminder = dataStoreManager.automaticUpgradeReminder.first() && Settings.canDrawOverlays(this@SettingsActivity)
            enableBackgroundCheckCheckbox.isChecked = reminder
            if (reminder) enableUpgradeReminder() else disableUpgradeReminder()
            // Loads the last check time and the interval before the first tick, so the countdown
            // starts from the stored values.
            updateStartingTime()
            handler.post(updateTimeRemainingRunnable)
        }

        enableBackgroundCheckCheckbox.setOnClickListener {
            lifecycleScope.launch { handleBackgroundCheckChange(enableBackgroundCheckCheckbox.isChecked) }
        }
        binding.wifiOnlyCheckbox.setOnClickListener {
            lifecycleScope.launch { dataStoreManager.saveWifiOnly(binding.wifiOnlyCheckbox.isChecked) }
        }
        binding.unhiddenLaunchCheckbox.setOnClickListener {
            lifecycleScope.launch { dataStoreManager.saveUnhiddenLaunchOnReboot(binding.unhiddenLaunchCheckbox.isChecked) }
        }
        binding.setUpgradeCheckIntervalButton.setOnClickListener {
            // A blank or non-numeric field counts as 0. Example: 0 days, 0 hours and 14 minutes
            // totals 14 minutes and is rejected, while 1 day alone is 1440; the sum uses Long so
            // that large day counts don't overflow Int.
            val days = binding.upgradeCheckIntervalDays.text.toString().toIntOrNull() ?: 0
            val hours = binding.upgradeCheckIntervalHours.text.toString().toIntOrNull() ?: 0
            val minutes = binding.upgradeCheckIntervalMinutes.text.toString().toIntOrNull() ?: 0
            // WorkManager runs periodic work at most every 15 minutes.
            if ((days * 24L + hours) * 60 + minutes < 15) {
                Toast.makeText(this, R.string.error_interval_too_short, Toast.LENGTH_LONG).show()
            } else {
                lifecycleScope.launch { setUpgradeCheckInterval(days, hours, minutes) }
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown, which would otherwise keep reposting itself after the screen is
        // gone.
        handler.removeCallbacks(updateTimeRemainingRunnable)
        super.onDestroy()
    }

    fun getDeviceName(): String = Build.MODEL

    /** The interval can be changed only while the background check is on. */
    fun updateUiState(enabled: Boolean) {
        binding.upgradeCheckIntervalDays.isEnabled = enabled
        binding.upgradeCheckIntervalHours.isEnabled = enabled
        binding.upgradeCheckIntervalMinutes.isEnabled = enabled
        binding.setUpgradeCheckIntervalButton.isEnabled = enabled
    }

    suspend fun updateFlagsValues() {
        binding.wifiOnlyCheckbox.isChecked = dataStoreManager.wifiOnly.first()
        binding.unhiddenLaunchCheckbox.isChecked = dataStoreManager.unhiddenLaunchOnReboot.first()
    }

    suspend fun updateStartingTime() {
        // A missing last check time shows the not-set text, and timeRemaining then shows it as
        // well.
        lastCheckTime = dataStoreManager.lastCheckTime.first()
        interval = dataStoreManager.upgradeCheckInterval.first()
        binding.startingTimeValue.text =
            lastCheckTime?.let { DateFormat.getDateTimeInstance().format(Date(it)) } ?: getString(R.string.not_set)
    }

    private fun timeRemaining(): String {
        val last = lastCheckTime ?: return getString(R.string.not_set)
        // Example: 1 day, 2 hours and 3 minutes is (24 + 2) * 60 + 3 = 1563 minutes, or 93,780,000
        // ms.
        val intervalMillis = ((interval.days * 24L + interval.hours) * 60 + interval.minutes) * 60_000
        val seconds = (last + intervalMillis - System.currentTimeMillis()) / 1000
        // Example: 5000 seconds left shows 1 hour and 23 minutes (5000 / 3600 = 1, 1400 / 60 =
        // 23), and 90 shows 1 minute and 30 seconds; an overdue check gives a negative count and
        // shows the less-than-a-second text.
        return when {
            seconds >= 3600 -> getString(R.string.time_remaining_hours_minutes, seconds / 3600, seconds % 3600 / 60)
            seconds >= 60 -> getString(R.string.time_remaining_minutes, seconds / 60, seconds % 60)
            seconds >= 1 -> getString(R.string.time_remaining_seconds, seconds)
            else -> getString(R.string.time_remaining_less_than_a_second)
        }
    }

    /** Runs the background check every interval, in place of the one scheduled before. */
    fun scheduleUpgradeCheckWorker(days: Int, hours: Int, minutes: Int) {
        // The period is the same minute total as the check in onCreate; the unique name allows at
        // most one such periodic job, and CANCEL_AND_REENQUEUE restarts its timing from the new
        // request.
        val request = PeriodicWorkRequestBuilder<UpgradeCheckWorker>((days * 24L + hours) * 60 + minutes, TimeUnit.MINUTES).build()
        WorkManager.getInstance(this).enqueueUniquePeriodicWork(
            UpgradeCheckWorker.WORK_NAME, ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE, request
        )
    }
}
