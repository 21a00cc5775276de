package com.xc.air3upgrader

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.xc.air3upgrader.databinding.ActivityCheckPromptBinding
import kotlinx.coroutines.launch

/**
 * Shown when the app was opened at start-up rather than by the user: check now, or skip.
 */
class CheckPromptActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCheckPromptBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setTitle(R.string.check_now_or_postpone)

        // Opened as from the launcher, so MainActivity takes it as a manual launch.
        binding.buttonContinue.setOnClickListener {
            startActivity(Intent.makeMainActivity(ComponentName(this, MainActivity::class.java)))
            finish()
        }
        binding.buttonSkipReminder.setOnClickListener { finish() }
        binding.buttonSkipNoReminder.setOnClickListener {
            lifecycleScope.launch {
                DataStoreManager(this@CheckPromptActivity).saveUnhiddenLaunchOnReboot(false)
                finish()
            }
        }
    }
}
