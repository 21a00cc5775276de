/*
 * Runs UiUpdater's shared installation check for the xcguide package, using fields read from the
 * calling MainActivity.
 */
package com.xc.air3upgrader

import kotlinx.coroutines.CoroutineScope

internal suspend fun MainActivity.checkXcguideInstallation(
	scope: CoroutineScope
) {
	// xcguidePackageName is passed twice: once as the target and once inside the fixed five-app
	// list of package, server version and checkbox trios.
	UiUpdater.checkAppInstallationForApp(
		this,
		xcguidePackageName,
		xcguideName,
		xcguideVersion,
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
