/*
 * Exposes the unhidden launch-on-reboot flag as a Boolean flow by wrapping an upstream preferences
 * flow.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnhiddenLaunchOnRebootMapFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collector gets its own upstream collection through a new mapping collector.
        upstream.collect(UnhiddenLaunchOnRebootMapCollector(collector))
    }
}
