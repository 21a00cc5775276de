/*
 * Exposes a preferences flow as a Boolean flow of the manual model selected flag.
 */
package com.xc.air3upgrader

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class ManualModelSelectedFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Nothing runs until collect is called, and each snapshot then yields one Boolean.
        upstream.collect(ManualModelSelectedCollector(collector))
    }
}
