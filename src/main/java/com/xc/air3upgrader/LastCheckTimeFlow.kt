/*
 * Exposes a preferences flow as a nullable Long flow of the last check time.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class LastCheckTimeFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        // Null passes through when the key is unset.
        upstream.collect(LastCheckTimeCollector(collector))
    }
}
