package com.xc.air3upgrader

internal class ContinueSetupAction(private val activity: MainActivity) : () -> Unit {
	/**
	 * Resumes setup by delegating to the activity.
	 */
	override fun invoke() {
		activity.continueSetup()
	}
}
