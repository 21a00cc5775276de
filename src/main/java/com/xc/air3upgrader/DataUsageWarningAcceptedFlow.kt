/*
 * Exposes a preferences flow as a Boolean flow of the data usage warning flag.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DataUsageWarningAcceptedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Wraps the collector on each collection, so every upstream snapshot yields one downstream
        // Boolean.
        upstream.collect(DataUsageWarningAcceptedCollector(collector))
    }
}
