// Stand-in for Google Analytics (play-services-analytics), which no registry serves here: a
// tracker that keeps the hits it is sent instead of sending them.
package com.google.android.gms.analytics

import java.util.Collections

class Tracker internal constructor(val trackingId: String?) {

    // Values set on the tracker go into every later hit, as in GA ("&cd" is the screen name).
    private val trackerValues = HashMap<String, String>()

    var isAdvertisingIdCollectionEnabled: Boolean = false
        private set

    /**
     * The hits sent, oldest first, each with GA's parameter names: "&t" hit type, "&tid" tracking
     * id, "&cd" screen name, "&ec" category, "&ea" action, "&el" label.
     */
    val hits: MutableList<Map<String, String>> = Collections.synchronizedList(ArrayList())

    fun setScreenName(screenName: String?) {
        synchronized(trackerValues) {
            if (screenName == null) trackerValues.remove("&cd") else trackerValues["&cd"] = screenName
        }
    }

    fun enableAdvertisingIdCollection(enabled: Boolean) {
        isAdvertisingIdCollectionEnabled = enabled
    }

    fun send(params: Map<String, String>) {
        val hit = HashMap<String, String>()
        trackingId?.let { hit["&tid"] = it }
        synchronized(trackerValues) { hit.putAll(trackerValues) }
        hit.putAll(params)
        hits.add(hit)
    }
}
