/*
 * Exposes the upgrade check interval as a flow of Interval values by wrapping an upstream
 * preferences flow.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UpgradeCheckIntervalMapFlow(private val upstream: Flow<Preferences>) : Flow<Interval> {
    /**
     * Each collection creates a fresh mapping collector for this downstream.
     */
    override suspend fun collect(collector: FlowCollector<Interval>) {
        upstream.collect(UpgradeCheckIntervalMapCollector(collector))
    }
}
