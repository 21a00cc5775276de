/*
 * Shows long toasts on the given activity, one when server versions could not be fetched and one
 * when the network is unavailable.
 */
package com.xc.air3upgrader

import android.widget.Toast

fun showServerVersionsFetchFailed(activity: MainActivity) {
    Toast.makeText(activity, "Unable to fetch server versions.", Toast.LENGTH_LONG).show()
}

fun showNetworkUnavailableToast(activity: MainActivity) {
    Toast.makeText(
        activity,
        "Network not available. Server versions cannot be fetched.",
        Toast.LENGTH_LONG
    ).show()
}
