/*
 * Both the top-level function and the callable class only forward to the activity's continueSetup.
 */
package com.xc.air3upgrader

fun continueSetupAction(activity: MainActivity) {
    activity.continueSetup()
}

internal class ContinueSetupAction(private val activity: MainActivity) : () -> Unit {
	override fun invoke() {
		activity.continueSetup()
	}
}
