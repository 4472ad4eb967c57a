// Stand-in for Firebase Remote Config, which no registry serves here. There is no server: values
// come from the defaults xml given to setDefaults (<defaultsMap><entry><key/><value/></entry>), and
// fetchAndActivate completes at once without new values.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig private constructor(private val context: Context) {

    /** The settings last given to setConfigSettings. */
    var settings: FirebaseRemoteConfigSettings? = null
        private set

    @Volatile
    private var defaults: Map<String, String> = emptyMap()

    fun setConfigSettings(settings: FirebaseRemoteConfigSettings) {
        this.settings = settings
    }

    /** Replaces the defaults with the entries of this xml resource. */
    fun setDefaults(resourceId: Int) {
        val entries = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        try {
            var tag: String? = null
            var key: String? = null
            var value: String? = null
            var event = parser.eventType
            while (event != XmlPullParser.END_DOCUMENT) {
                when (event) {
                    XmlPullParser.START_TAG -> {
                        tag = parser.name
                        if (tag == "entry") {
                            key = null
                            value = null
                        }
                    }
                    XmlPullParser.TEXT -> when (tag) {
                        "key" -> key = parser.text
                        "value" -> value = parser.text
                    }
                    XmlPullParser.END_TAG -> {
                        if (parser.name == "entry" && key != null && value != null) {
                            entries[key] = value
                        }
                        tag = null
                    }
                }
                event = parser.next()
            }
        } finally {
            parser.close()
        }
        defaults = entries
    }

    /** No server here: completes successfully with false (no new values were activated). */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    /** The value for the key, "" when there is none. */
    fun getString(key: String): String = defaults[key] ?: ""

    /** The value for the key as a long, 0 when there is none or it is not a number. */
    fun getLong(key: String): Long = defaults[key]?.trim()?.toLongOrNull() ?: 0L

    companion object {
        private var instance: FirebaseRemoteConfig? = null

        /** One instance per application, like the real one per FirebaseApp. */
        @JvmStatic
        @Synchronized
        fun getInstance(): FirebaseRemoteConfig {
            val application = currentApplication()
            val current = instance
            if (current != null && current.context === application) return current
            return FirebaseRemoteConfig(application).also { instance = it }
        }

        // The callers pass no Context; the platform knows the running application.
        private fun currentApplication(): Context =
                Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null) as Context
    }
}
