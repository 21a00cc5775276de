/*
 * Runs UiUpdater's shared installation check for the air3upgrader package, using fields read from
 * the calling MainActivity.
 */
package com.xc.air3upgrader

import kotlinx.coroutines.CoroutineScope

internal suspend fun MainActivity.checkAir3upgraderInstallation(
	scope: CoroutineScope
) {
	// Only the first three values name the target; the five-app package, server version and
	// checkbox list after appInfos matches the other check functions.
	UiUpdater.checkAppInstallationForApp(
		this,
		air3upgraderPackageName,
		air3upgraderName,
		air3upgraderVersion,
		appInfos,
		xctrackPackageName,
		xctrackServerVersion,
		xctrackCheckbox,
		xcguidePackageName,
		xcguideServerVersion,
		xcguideCheckbox,
		air3managerPackageName,
		air3managerServerVersion,
		air3managerCheckbox,
		air3upgraderPackageName,
		air3upgraderServerVersion,
		air3upgraderCheckbox,
		air3xctaddonPackageName,
		air3xctaddonServerVersion,
		air3xctaddonCheckbox,
		scope
	)
}
