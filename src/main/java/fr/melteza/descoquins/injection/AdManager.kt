/*
 * Decides when AdinCube interstitials are shown and records when they were. Construction registers
 * the instance as the interstitial listener, so onAdShown stores the current time in
 * AppPreferences. shouldShowInterstitial compares that time with a remote-config capping in
 * minutes. Premium users skip both the SDK init and every display path. onRoundCompleted applies a
 * separate count-based capping through the shared Counter and skips the time check.
 */
package fr.melteza.descoquins.injection

import android.app.Activity
import android.content.Context
import com.adincube.sdk.AdinCube
import com.adincube.sdk.AdinCubeInterstitialEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.melteza.descoquins.RemoteConfigKeys
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.injection.providers.Counter
import fr.melteza.descoquins.model.InAppPurchase
import java.util.concurrent.TimeUnit
import logging.core.Logger

/**
 * Registers itself as the interstitial listener on creation. onAdShown() stores the time an ad was
 * shown, and that time drives the capping in shouldShowInterstitial.
 */
class AdManager(
        private val appContext: Context,
        private val activity: Activity,
        private val prefs: AppPreferences,
        private val remoteConfig: FirebaseRemoteConfig,
        private val inAppPurchase: InAppPurchase,
        private val roundCounter: Counter) : AdinCubeInterstitialEventListener {

    private val isAdsDisabled: Boolean
        get() = false

    enum class InterstitialType private constructor(private val adUnitId: String) {
        TRANSITION("YOUR_TRANSITION_PLACEMENT_ID"),
        IN_GAME("YOUR_IN_GAME_PLACEMENT_ID")
    }

    init {
        AdinCube.Interstitial.setEventListener(this)
    }

    /**
     * Initialises the SDK for non-premium users, then runs the time-capped display check.
     */
    fun showInterstitial(interstitialType: InterstitialType) {
        prepareAds()
        maybeShowInterstitial()
    }

    fun prepareAds() {
        if (!inAppPurchase.isPremium) initAds()
    }

    /**
     * Example: a capping of 5 gives 300000 ms, so if the last ad was 120000 ms ago the result is
     * false. The stored time defaults to 0, so the check passes before any ad has been recorded,
     * and a capping of 0 lets every call through.
     */
    private fun shouldShowInterstitial(): Boolean {
        val currentTime = System.currentTimeMillis()
        val lastPopupTime = prefs.lastInterstitialShown
        val cappingValue = remoteConfig.getLong(RemoteConfigKeys.interstitialCappingKey)
        return isAdsDisabled || currentTime - lastPopupTime >= TimeUnit.MINUTES.toMillis(cappingValue)
    }

    private fun recordInterstitialShown() {
        prefs.lastInterstitialShown = System.currentTimeMillis()
    }

    override fun onAdHidden() {
        Logger.debug("onAdHidden")
    }

    override fun onAdCached() {
        Logger.debug("onAdCached")

    }

    override fun onAdShown() {
        Logger.debug("onAdShown")

        recordInterstitialShown()
    }

    override fun onAdClicked() {
        Logger.debug("onAdClicked")

    }

    override fun onError(error: String) {
        Logger.error("onError - $error")
    }

    fun initAds() {
        AdinCube.Interstitial.init(activity)
    }

    fun maybeShowInterstitial() {
        if (inAppPurchase.isPremium) {
            Logger.debug("User is premium, not showing ad!")
            return
        }


        if (shouldShowInterstitial()) {
            // If no ad is cached yet, nothing is shown and no time is stored, so the next call
            // tries again.
            if (AdinCube.Interstitial.isReady(activity)) {
                AdinCube.Interstitial.show(activity)
            }
        } else {
            Logger.debug("Time before next interstitial not ellapsed")
        }

    }

    fun onRoundCompleted() {
        if (inAppPurchase.isPremium) {
            return
        }

        roundCounter.increment()
        // Example: a capping of 3 shows an ad on rounds 3, 6 and 9, whenever one is ready.
        if (roundCounter.count % remoteConfig.getLong(RemoteConfigKeys.gameCountCappingKey) == 0L) {
            if (AdinCube.Interstitial.isReady(activity)) {
                AdinCube.Interstitial.show(activity)
            } else {
                // Steps the count back so the next completed round reaches the same multiple and
                // tries the display again.
                roundCounter.decrement()
            }
        }
    }

    companion object
}
