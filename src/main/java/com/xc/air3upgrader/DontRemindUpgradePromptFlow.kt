/*
 * Adapts a preferences flow into a Boolean flow of the don't-remind upgrade prompt flag.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class DontRemindUpgradePromptFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Wraps the collector on each collection, giving one Boolean per snapshot.
        upstream.collect(DontRemindUpgradePromptCollector(collector))
    }
}
