// Stand-in for Google Analytics (play-services-analytics), which no registry serves here. Nothing
// is sent anywhere; the trackers it makes keep their hits for tests to read.
package com.google.android.gms.analytics

import android.content.Context
import org.xmlpull.v1.XmlPullParser
import java.util.Collections

class GoogleAnalytics private constructor(private val context: Context) {

    /** Whether hits are only built, not dispatched (nothing is dispatched here either way). */
    var isDryRunEnabled: Boolean = false
        private set

    /** Every tracker made by newTracker, oldest first. */
    val trackers: MutableList<Tracker> = Collections.synchronizedList(ArrayList())

    fun setDryRun(dryRun: Boolean) {
        isDryRunEnabled = dryRun
    }

    /** A new tracker whose tracking id is the xml resource's <string name="ga_trackingId">. */
    fun newTracker(configResId: Int): Tracker {
        var trackingId: String? = null
        val parser = context.resources.getXml(configResId)
        try {
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT && trackingId == null) {
                if (event == XmlPullParser.START_TAG && parser.name == "string"
                        && parser.getAttributeValue(null, "name") == "ga_trackingId") {
                    trackingId = parser.nextText().trim()
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        return Tracker(trackingId).also { trackers.add(it) }
    }

    companion object {
        private var instance: GoogleAnalytics? = null

        /** One instance per application. */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): GoogleAnalytics {
            val application = context.applicationContext ?: context
            val current = instance
            if (current != null && current.context === application) return current
            return GoogleAnalytics(application).also { instance = it }
        }
    }
}
