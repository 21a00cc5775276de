/*
 * Exposes the selected model as a flow of nullable strings by wrapping an upstream preferences
 * flow.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectedModelMapFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    /**
     * Every collection starts its own upstream collection, and it ends when the upstream ends.
     */
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(SelectedModelMapCollector(collector))
    }
}
