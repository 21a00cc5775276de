/*
 * Presents a preferences flow as a Boolean flow of the first-launch flag.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsFirstLaunchFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Upstream snapshots pass through IsFirstLaunchCollector one by one.
        upstream.collect(IsFirstLaunchCollector(collector))
    }
}
