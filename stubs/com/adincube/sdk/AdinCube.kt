// Stand-in for the AdinCube ad SDK, which no registry serves here. It never shows a real ad: it
// keeps the app key and the listeners, reports readiness per activity and "shows" through the
// interstitial listener.
package com.adincube.sdk

import android.app.Activity
import java.util.Collections
import java.util.WeakHashMap

object AdinCube {

    private var key: String? = null

    /** The key given to setAppKey, null until then. */
    @JvmStatic
    val appKey: String?
        get() = key

    @JvmStatic
    fun setAppKey(key: String) {
        this.key = key
    }

    object Banner {
        /** Marks the view loaded; no real ad is fetched. */
        @JvmStatic
        fun load(view: BannerView) {
            view.isLoaded = true
        }
    }

    object Interstitial {
        private var listener: AdinCubeInterstitialEventListener? = null
        private val initialised: MutableSet<Activity> = Collections.newSetFromMap(WeakHashMap())

        @JvmStatic
        fun setEventListener(listener: AdinCubeInterstitialEventListener?) {
            this.listener = listener
        }

        /** Marks the activity initialised; an interstitial is then ready (cached) for it. */
        @JvmStatic
        fun init(activity: Activity) {
            if (initialised.add(activity)) {
                listener?.onAdCached()
            }
        }

        @JvmStatic
        fun isReady(activity: Activity): Boolean = activity in initialised

        /** Shows nothing real: tells the listener the ad was shown, then hidden. */
        @JvmStatic
        fun show(activity: Activity) {
            if (!isReady(activity)) return
            listener?.onAdShown()
            listener?.onAdHidden()
        }
    }

    object UserConsent {
        enum class Answer { ACCEPTED, DECLINED }

        private var listener: AdinCubeUserConsentEventListener? = null

        @JvmStatic
        fun setEventListener(listener: AdinCubeUserConsentEventListener?) {
            this.listener = listener
        }

        /** No consent screen here: the listener is answered ACCEPTED at once. */
        @JvmStatic
        fun ask(activity: Activity) {
            listener?.onAnswered(Answer.ACCEPTED)
        }
    }
}
