package com.xc.air3upgrader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Each check runs in its own coroutine; the Job of the last one is returned.
fun CoroutineScope.launchAppInstallationChecks(activity: MainActivity): Job {
    launch { activity.checkXctrackInstallation(this) }
    launch { activity.checkXcguideInstallation(this) }
    launch { activity.checkAir3managerInstallation(this) }
    launch { activity.checkAir3upgraderInstallation(this) }
    // Joining this Job does not wait for the four checks above, and the five checks may finish in
    // any order.
    return launch {
        // The add-on package name is passed twice: as the app under check and again beside its
        // server version and checkbox.
        UiUpdater.checkAppInstallationForApp(
            activity,
            activity.air3xctaddonPackageName,
            activity.air3xctaddonName,
            activity.air3xctaddonVersion,
            activity.appInfos,
            activity.xctrackPackageName,
            activity.xctrackServerVersion,
            activity.xctrackCheckbox,
            activity.xcguidePackageName,
            activity.xcguideServerVersion,
            activity.xcguideCheckbox,
            activity.air3managerPackageName,
            activity.air3managerServerVersion,
            activity.air3managerCheckbox,
            activity.air3upgraderPackageName,
            activity.air3upgraderServerVersion,
            activity.air3upgraderCheckbox,
            activity.air3xctaddonPackageName,
            activity.air3xctaddonServerVersion,
            activity.air3xctaddonCheckbox,
            this,
        )
    }
}
