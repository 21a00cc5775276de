package com.xc.air3upgrader

/**
 * Forwards directly to continueSetup and adds no checks of its own.
 */
fun continueSetupAction(activity: MainActivity) {
    activity.continueSetup()
}
