/*
 * Runs UiUpdater's shared installation check for the air3manager package, using fields read from
 * the calling MainActivity.
 */
package com.xc.air3upgrader

import kotlinx.coroutines.CoroutineScope

internal suspend fun MainActivity.checkAir3managerInstallation(
	scope: CoroutineScope
) {
	// The target package name appears again inside the fixed five-app list of package, server
	// version and checkbox trios that follows.
	UiUpdater.checkAppInstallationForApp(
		this,
		air3managerPackageName,
		air3managerName,
		air3managerVersion,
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
