/*
 * Runs UiUpdater's shared installation check for the xctrack package, using fields read from the
 * calling MainActivity.
 */
package com.xc.air3upgrader

import kotlinx.coroutines.CoroutineScope

internal suspend fun MainActivity.checkXctrackInstallation(
	scope: CoroutineScope
) {
	// The coroutine scope given by the caller is passed through unchanged as the last argument,
	// after the same five-app list every check function sends.
	UiUpdater.checkAppInstallationForApp(
		this,
		xctrackPackageName,
		xctrackName,
		xctrackVersion,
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
