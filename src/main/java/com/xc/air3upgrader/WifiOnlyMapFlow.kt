/*
 * Exposes the Wi-Fi-only setting as a Boolean flow by wrapping an upstream preferences flow.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WifiOnlyMapFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    /**
     * Collection lasts as long as the upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(WifiOnlyMapCollector(collector))
    }
}
