package com.xc.air3upgrader

import kotlinx.coroutines.CoroutineScope

// The first four checks of launchAppInstallationChecks, each run with the scope of its coroutine.
internal suspend fun CoroutineScope.checkAppInstallationStep1(activity: MainActivity) =
    activity.checkXctrackInstallation(this)

internal suspend fun CoroutineScope.checkAppInstallationStep2(activity: MainActivity) =
    activity.checkXcguideInstallation(this)

internal suspend fun CoroutineScope.checkAppInstallationStep3(activity: MainActivity) =
    activity.checkAir3managerInstallation(this)

internal suspend fun CoroutineScope.checkAppInstallationStep4(activity: MainActivity) =
    activity.checkAir3upgraderInstallation(this)
