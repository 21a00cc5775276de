/*
 * Exposes a preferences flow as a Boolean flow of the manual-launch flag.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class IsManualLaunchFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call builds a fresh wrapping collector.
        upstream.collect(IsManualLaunchCollector(collector))
    }
}
