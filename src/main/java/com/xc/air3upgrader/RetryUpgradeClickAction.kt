/*
 * Gives the retry path the same upgrade flow by calling the activity's handleUpgradeButtonClick.
 */
package com.xc.air3upgrader

internal class RetryUpgradeClickAction(private val activity: MainActivity) : () -> Unit {
	override fun invoke() {
		activity.handleUpgradeButtonClick()
	}
}
