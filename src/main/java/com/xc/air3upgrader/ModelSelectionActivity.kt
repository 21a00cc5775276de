/*
 * Stores the chosen model, marks it as chosen by hand and clears the first-launch flag, then
 * returns to MainActivity.
 */
package com.xc.air3upgrader

import android.content.Intent
import android.os.Bundle
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.xc.air3upgrader.databinding.ActivityModelSelectionBinding
import kotlinx.coroutines.launch

/**
 * First launch: the user picks the device model; confirming it ends the first launch.
 */
class ModelSelectionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityModelSelectionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val dataStoreManager = DataStoreManager(this)

        // AppUtils.models puts Build.MODEL first, so the spinner starts on the device's own model.
        binding.modelSpinner.adapter =
            ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, AppUtils.models)
        binding.linkTextView.setOnClickListener { startActivity(Intent(this, AboutActivity::class.java)) }
        binding.buttonConfirm.setOnClickListener {
            lifecycleScope.launch {
                dataStoreManager.saveSelectedModel(binding.modelSpinner.selectedItem as String)
                dataStoreManager.saveManualModelSelected(true)
                // Cleared last and awaited before MainActivity starts, so the start-up check in
                // MainActivity does not send the user back here.
                dataStoreManager.saveIsFirstLaunch(false)
                startActivity(Intent(this@ModelSelectionActivity, MainActivity::class.java))
                finish()
            }
        }
    }
}
