package com.xc.air3upgrader

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// Each check runs in its own coroutine; the Job of the last one is returned.
fun CoroutineScope.launchAppInstallationChecks(activity: MainActivity): Job {
    launch { checkAppInstallationStep1(activity) }
    launch { checkAppInstallationStep2(activity) }
    launch { checkAppInstallationStep3(activity) }
    launch { checkAppInstallationStep4(activity) }
    // Joining this Job does not wait for steps 1 to 4, and the five checks may finish in any
    // order.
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
