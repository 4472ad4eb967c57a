// Stand-in for Google Analytics (play-services-analytics), which no registry serves here: the hit
// builders, which build the parameter map of a hit with GA's parameter names.
package com.google.android.gms.analytics

class HitBuilders {

    open class HitBuilder internal constructor(hitType: String) {
        protected val params = HashMap<String, String>().apply { put("&t", hitType) }

        fun build(): Map<String, String> = HashMap(params)
    }

    class ScreenViewBuilder : HitBuilder("screenview")

    class EventBuilder : HitBuilder("event") {
        fun setCategory(category: String): EventBuilder = apply { params["&ec"] = category }

        fun setAction(action: String): EventBuilder = apply { params["&ea"] = action }

        fun setLabel(label: String): EventBuilder = apply { params["&el"] = label }
    }
}
