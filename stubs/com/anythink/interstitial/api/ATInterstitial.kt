/*
 * Stand-in for the ad SDK's interstitial ads, which are not served here: it shows no ad, keeps
 * the placement asked for, and reports the ad closed at once.
 */
package com.anythink.interstitial.api

import android.app.Activity

object ATInterstitial {
    /** The placements shown so far, oldest first. */
    val shownPlacements = mutableListOf<String>()

    fun show(activity: Activity, placementId: String, onClose: () -> Unit) {
        shownPlacements.add(placementId)
        onClose()
    }
}
