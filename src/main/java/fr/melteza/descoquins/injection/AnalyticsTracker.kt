/*
 * Reports screens, settings clicks and added dice to two analytics backends at once: a Google
 * Analytics tracker built in init and the injected FirebaseAnalytics. Each public track method
 * sends a Google Analytics hit through sendEvent or sendLabeledEvent and logs a matching Firebase
 * event, usually named category_action. setUserProperties copies the current preferences into
 * Firebase user properties.
 */
package fr.melteza.descoquins.injection

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.analytics.FirebaseAnalytics
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.Dice

class AnalyticsTracker(private val context: Context,
                       private val firebaseAnalytics: FirebaseAnalytics,
                       private val prefs: AppPreferences) {

    private val tracker: Tracker


    init {
        val googleAnalytics = GoogleAnalytics.getInstance(this.context)

        // The tracker is configured from the global_tracker XML resource and must exist before any
        // send call.
        tracker = googleAnalytics.newTracker(R.xml.global_tracker)

        // Dry run off means hits are actually dispatched. Advertising-id collection is enabled on
        // this tracker.
        googleAnalytics.setDryRun(false)
        tracker.enableAdvertisingIdCollection(true)

    }

    /**
     * The screen name is set on the tracker before sending so the screen-view hit carries it.
     * Firebase gets the same name for the given activity.
     */
    fun trackScreen(activity: Activity, screenName: String) {
        tracker.setScreenName(screenName)
        tracker.send(HitBuilders.ScreenViewBuilder().build())
        firebaseAnalytics.setCurrentScreen(activity, screenName, null)
    }

    /**
     * Reads the preferences at call time, so later changes are reported only after another call.
     * Booleans are sent as "true" or "false" strings.
     */
    fun setUserProperties() {
        firebaseAnalytics.setUserProperty("game_theme", prefs.gameTheme.name)
        val backgroundId = prefs.backgroundId
        // The stored id is turned back into a Background constant so its name can be reported.
        firebaseAnalytics.setUserProperty("background", Background.forBackgroundId(backgroundId).name)
        firebaseAnalytics.setUserProperty("stopwatch_enabled", prefs.isStopwatchEnabled.toString())
        firebaseAnalytics.setUserProperty("sound_enabled", prefs.isSoundEnabled.toString())
        firebaseAnalytics.setUserProperty("vibrate_enabled", prefs.isVibrateEnabled.toString())
        firebaseAnalytics.setUserProperty("lock_enabled", prefs.isLocked.toString())
        firebaseAnalytics.setUserProperty("game_type", prefs.gameType.name)
    }


    fun trackPremiumClick() {
        sendEvent("settings", "premium_version")
        firebaseAnalytics.logEvent("settings_premium_version", Bundle())
    }

    fun trackRateAppSettingsClick() {
        sendEvent("settings", "rate_app")
        firebaseAnalytics.logEvent("settings_rate_app", Bundle())

    }

    private fun sendEvent(category: String, action: String) {
        tracker.send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .build())
    }

    private fun sendLabeledEvent(category: String, action: String, label: String) {
        tracker.send(HitBuilders.EventBuilder()
                .setCategory(category)
                .setAction(action)
                .setLabel(label)
                .build())
    }

    fun trackRateAppMain() {
        sendEvent("main", "rate_app")
        firebaseAnalytics.logEvent("main_rate_app", Bundle())

    }

    fun trackAddDice(diceType: Dice, text: String, male: Boolean, female: Boolean) {
        // Builds "m", "f", "mf" or an empty string from the two flags.
        var sexe = ""
        if (male) {
            sexe += "m"
        }
        if (female) {
            sexe += "f"
        }
        // Example: a female-only dice with text t gets the label "f - t", while Firebase receives
        // the same parts as separate parameters.
        sendLabeledEvent("add_dice", diceType.name, "$sexe - $text")
        val bundle = Bundle()
        bundle.putString("dice_type", diceType.name)
        bundle.putString("sexe", sexe)
        bundle.putString("value", text)
        firebaseAnalytics.logEvent("add_dice", bundle)

    }
}
