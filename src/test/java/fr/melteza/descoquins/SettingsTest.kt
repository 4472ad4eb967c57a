/*
 * Tests the settings menu and the preference pages it opens: stopwatch times, the lock code, the
 * game theme, and links to other screens or apps. menu and openFromMenu start a fresh main screen,
 * open the menu and then the requested screen from the recorded intents; page fetches the
 * preference fragment hosted in settings_container. click scrolls a preference into view, clicks
 * it and idles the looper so any dialog it opens is showing for dialogOf and setTime to read. Some
 * tests turn on Robolectric's activity checking, so only intents that a registered activity
 * resolves are started.
 */
package fr.melteza.descoquins

import android.app.Activity
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.TwoStatePreference
import com.adincube.sdk.BannerView
import com.google.android.gms.analytics.GoogleAnalytics
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.SettingPage
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivity
import fr.melteza.descoquins.presentation.game.GameActivity
import fr.melteza.descoquins.presentation.players.PlayersActivity
import fr.melteza.descoquins.presentation.settings.SettingsActivity
import fr.melteza.descoquins.presentation.settings.SettingsMenuActivity
import fr.melteza.descoquins.presentation.settings.StopwatchSettingsFragment
import fr.melteza.descoquins.presentation.settings_background.SettingsBackgroundActivity
import fr.melteza.descoquins.presentation.settings_dices.DicesSettingsActivity
import fr.melteza.descoquins.presentation.settings_other.OtherSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Opens the settings menu from the main screen, then starts what the menu's button [id] asks for. */
internal fun <T : Activity> openFromMenu(id: Int, type: Class<T>): T = menu().let { m ->
    m.findViewById<View>(id).performClick()
    // Fails through startNext's check if the button asked for any other activity.
    startNext(m, type)
}

/**
 * Each call builds a new main screen and a new menu.
 */
private fun menu(): SettingsMenuActivity = startMain().let { main ->
    main.findViewById<View>(R.id.settings_button).performClick()
    startNext(main, SettingsMenuActivity::class.java)
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast fails if the page shown is not the expected fragment type.
     */
    private inline fun <reified F : PreferenceFragmentCompat> page(button: Int): F =
        openFromMenu(button, SettingsActivity::class.java).supportFragmentManager.findFragmentById(R.id.settings_container) as F

    private fun click(f: PreferenceFragmentCompat, key: String) {
        val list = f.listView
        // Preferences are rows of a RecyclerView that are bound lazily, so the row is scrolled to
        // and awaited until a view holder exists for that position.
        val pos = (list.adapter as PreferenceGroupAdapter).getPreferenceAdapterPosition(key)
        list.scrollToPosition(pos)
        waitUntil { list.findViewHolderForAdapterPosition(pos) != null }
        list.findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
        idle()
    }

    private fun dialogOf(f: PreferenceFragmentCompat) =
        (f.fragmentManager!!.fragments.last { it is DialogFragment } as DialogFragment).dialog as AlertDialog

    /** Sets a time preference through its picker, typing into the minute and second fields. */
    private fun setTime(f: PreferenceFragmentCompat, key: String, min: Int, sec: Int, button: Int = DialogInterface.BUTTON_POSITIVE) {
        click(f, key)
        val d = dialogOf(f)
        for ((id, v) in listOf(R.id.minute to min, R.id.seconds to sec)) {
            // NumberPicker keeps its typed text in a child EditText; focusing it, typing and then
            // clearing focus makes the picker take the typed value.
            val field = d.findViewById<NumberPicker>(id)!!.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.first { it is EditText } as EditText }
            field.requestFocus()
            field.setText(v.toString())
            field.clearFocus()
        }
        d.getButton(button).performClick()
        idle()
    }

    @Test
    fun stopwatchPage() {
        val f = page<StopwatchSettingsFragment>(R.id.stopwatch_settings)
        // Default summaries: 30 seconds for the minimum, 2 minutes for the maximum.
        assertEquals("30sec", f.findPreference("pref_key_stopwatch_min").summary)
        assertEquals("2min", f.findPreference("pref_key_stopwatch_max").summary)
        // Each click flips one switch, so the expected states show the stopwatch and vibration
        // start on and sound starts off.
        listOf("pref_key_stopwatch_enabled", "pref_sound", "pref_vibrate").forEach { click(f, it) }
        assertTrue(!f.prefs.isStopwatchEnabled && f.prefs.isSoundEnabled && !f.prefs.isVibrateEnabled)
        setTime(f, "pref_key_stopwatch_max", 5, 30)
        // 5 min 30 s is 330 s, stored in milliseconds as 330000.
        assertEquals(330000L, f.prefs.stopwatchMax)
        assertEquals("5min 30sec", f.findPreference("pref_key_stopwatch_max").summary)
    }

    @Test
    fun minAboveMaxSwaps() {
        val f = page<StopwatchSettingsFragment>(R.id.stopwatch_settings)
        setTime(f, "pref_key_stopwatch_min", 3, 0)
        // A minimum of 3:00 (180000 ms) above the 2:00 maximum (120000 ms) is not rejected; the
        // two values are swapped.
        assertEquals(120000L, f.prefs.stopwatchMin)
        assertEquals(180000L, f.prefs.stopwatchMax)
        // Cancelling the picker leaves the stored minimum unchanged.
        setTime(f, "pref_key_stopwatch_min", 0, 45, DialogInterface.BUTTON_NEGATIVE)
        assertEquals(120000L, f.prefs.stopwatchMin)
    }

    /**
     * Fills both code fields of the newest dialog and presses OK; returning the dialog lets
     * callers see whether it stayed open.
     */
    private fun code(one: String, two: String): AlertDialog = (ShadowDialog.getLatestDialog() as AlertDialog).also { d ->
        d.findViewById<EditText>(R.id.password)!!.setText(one)
        d.findViewById<EditText>(R.id.password2)!!.setText(two)
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun locked(f: OtherSettingsFragment) = (f.findPreference("pref_lock") as TwoStatePreference).isChecked

    @Test
    fun otherPage() {
        val f = page<OtherSettingsFragment>(R.id.other_settings)
        click(f, "pref_lock")
        // Two matching 4-digit codes close the dialog, turn the lock on and store the code.
        assertFalse(code("1234", "1234").isShowing)
        assertTrue(f.prefs.isLocked && locked(f))
        assertEquals("1234", f.prefs.lockCode)
        // Clicking the checked lock turns it off, both in prefs and on the switch.
        click(f, "pref_lock")
        assertFalse(f.prefs.isLocked || locked(f))

        click(f, "pref_game_theme")
        // The item at index 1 of the theme list is stored as "dices".
        dialogOf(f).listView.performItemClick(null, 1, 0)
        idle()
        assertEquals("dices", prefs().getString("pref_game_theme", null))
        val main = startMain()
        main.findViewById<View>(R.id.play_button).performClick()
        val game = startNext(main, GameActivity::class.java)
        // The chosen theme shows as a background on the action text of a newly started game.
        assertTrue(game.findViewById<View>(R.id.action_text).background != null)
        assertFalse(game.findViewById<BannerView>(R.id.banner_view).isLoaded)
    }

    @Test
    fun pageKeepsOneFragmentWhenRecreated() {
        val m = menu()
        m.findViewById<View>(R.id.other_settings).performClick()
        // The activity is built from the menu's own intent and then recreated; exactly one
        // fragment in settings_container means restoring must not add a second page on top of the
        // saved one.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(m).nextStartedActivity).setup().recreate().get()
        assertEquals(1, settings.supportFragmentManager.fragments.count { it.id == R.id.settings_container })
    }

    @Test
    fun lockCodeErrors() {
        val f = page<OtherSettingsFragment>(R.id.other_settings)
        click(f, "pref_lock")
        // Codes shorter than 4 digits and mismatched codes both keep the dialog open, each with
        // its own toast.
        assertTrue(code("123", "123").isShowing)
        assertEquals(app().getString(R.string.password_error_length), ShadowToast.getTextOfLatestToast())
        assertTrue(code("1234", "1235").isShowing)
        assertEquals(app().getString(R.string.password_error_same), ShadowToast.getTextOfLatestToast())
        val d = ShadowDialog.getLatestDialog() as AlertDialog
        d.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(d.isShowing || f.prefs.isLocked || locked(f))
        assertNull(f.prefs.lockCode)
    }

    @Test
    fun menuOpensScreens() {
        val m = menu()
        fun opens(button: Int, type: Class<out Activity>): Intent {
            m.findViewById<View>(button).performClick()
            // Only checks the intent's target class; the activity itself is not started.
            return shadowOf(m).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }
        }
        assertEquals(Background.BACKGROUND_1, opens(R.id.premium_version, BackgroundPreviewActivity::class.java)
            .getSerializableExtra(BackgroundPreviewActivity.extrasKey))
        opens(R.id.dices_settings, DicesSettingsActivity::class.java)
        opens(R.id.players_settings, PlayersActivity::class.java)
        opens(R.id.background_settings, SettingsBackgroundActivity::class.java)
        assertEquals(SettingPage.STOPWATCH, opens(R.id.stopwatch_settings, SettingsActivity::class.java)
            .getSerializableExtra("fr.melteza.descoquins.extra.setting_page"))
        assertEquals(SettingPage.OTHER, opens(R.id.other_settings, SettingsActivity::class.java)
            .getSerializableExtra("fr.melteza.descoquins.extra.setting_page"))

        m.findViewById<View>(R.id.rate_us).performClick()
        assertEquals("market://details?id=fr.melteza.descoquins", shadowOf(m).nextStartedActivity.dataString)
        shadowOf(m).clickMenuItem(R.id.action_privacy_policy)
        assertEquals(app().getString(R.string.privacy_policy_url), shadowOf(m).nextStartedActivity.dataString)
        // Only event hits carry "&ea", so this lists every event of the test in order: just the
        // premium click and the rate click.
        val events = GoogleAnalytics.getInstance(app()).trackers.flatMap { it.hits }.mapNotNull { it["&ea"] }
        assertEquals(listOf("premium_version", "rate_app"), events)
    }

    /**
     * Registers a fake activity whose ACTION_VIEW filter, with the default category, matches the
     * given scheme, so intents with that scheme resolve once activity checking is on.
     */
    private fun install(app: String, scheme: String) = shadowOf(app().packageManager).run {
        val c = ComponentName(app, "$app.Main")
        addActivityIfNotPresent(c)
        addIntentFilterForActivity(c, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme(scheme) })
    }

    @Test
    fun withAndWithoutApps() {
        val m = menu()
        shadowOf(app()).checkActivities(true)
        m.findViewById<View>(R.id.contact_us).performClick()
        // With no mail app, the contact button shows an error toast instead of starting anything.
        assertEquals(app().getString(R.string.mail_helper_error), ShadowToast.getTextOfLatestToast())
        shadowOf(m).clickMenuItem(R.id.action_privacy_policy)
        // With no browser, the privacy policy link is not started.
        assertNull(shadowOf(m).nextStartedActivity)

        install("mail", "mailto")
        m.findViewById<View>(R.id.contact_us).performClick()
        val sent = shadowOf(m).nextStartedActivity.dataString!!
        // The mailto link carries a Feedback subject and a body that, once decoded, holds the app
        // version line.
        assertTrue(sent, sent.startsWith("mailto:contact@example.com?subject=Feedback&body="))
        assertTrue(sent, Uri.decode(sent).contains("App version: 2.1.20"))
    }
}
