/*
 * Drives the main screen under Robolectric and checks where its buttons lead and what they report
 * to analytics. The extension helpers click a view and then either read the intent the activity
 * recorded as started, or build that activity from it through startNext, so each check sees only
 * the latest start. Analytics checks read the hits held by the GoogleAnalytics trackers and match
 * key-value pairs within a single hit.
 */
package fr.melteza.descoquins

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import com.google.android.gms.analytics.GoogleAnalytics
import fr.melteza.descoquins.model.Dice
import fr.melteza.descoquins.presentation.game.GameActivity
import fr.melteza.descoquins.presentation.main.MainActivity
import fr.melteza.descoquins.presentation.settings.SettingsMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private val store = "details?id=fr.melteza.descoquins"
    private val promo = "details?id=com.example.promo&hl=en"

    /**
     * Returns the recorded intent without starting it; Robolectric records it even when nothing
     * could handle it.
     */
    private fun MainActivity.open(id: Int): Intent {
        findViewById<View>(id).performClick()
        return shadowOf(this).nextStartedActivity
    }

    private fun <T : Activity> MainActivity.next(id: Int, type: Class<T>): T {
        findViewById<View>(id).performClick()
        return startNext(this, type)
    }

    private fun hits() = GoogleAnalytics.getInstance(app()).trackers.flatMap { it.hits }

    /**
     * All pairs must match inside one hit, so pairs spread over different hits do not count.
     */
    private fun hit(vararg pairs: Pair<String, String>) = hits().any { h -> pairs.all { h[it.first] == it.second } }

    @Test
    fun buttons() {
        val a = startMain()
        a.next(R.id.play_button, GameActivity::class.java)
        a.next(R.id.settings_button, SettingsMenuActivity::class.java)
        assertEquals("market://$store", a.open(R.id.rate_button).dataString)
        assertTrue(hit("&t" to "event", "&ec" to "main", "&ea" to "rate_app"))
        assertEquals("market://$promo", a.open(R.id.cross_promo_app_icon).dataString)
    }

    @Test
    fun storeFallback() {
        val a = startMain()
        shadowOf(app()).checkActivities(true)
        val web = listOf(store, promo).map { "https://play.google.com/store/apps/$it" }
        for (url in web) shadowOf(a.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)),
                ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        assertEquals(web, listOf(R.id.rate_button, R.id.cross_promo_app_icon).map { a.open(it).dataString })
    }

    @Test
    fun analytics() {
        val a = startMain()
        a.next(R.id.play_button, GameActivity::class.java)
        a.next(R.id.settings_button, SettingsMenuActivity::class.java).findViewById<View>(R.id.premium_version).performClick()
        a.analytics.trackAddDice(Dice.BODY_PART, "neck", true, true)
        a.analytics.trackAddDice(Dice.ACTION, "kiss", false, true)
        assertTrue(hit("&t" to "screenview", "&cd" to "Game"))
        assertTrue(hit("&t" to "screenview", "&cd" to "Settings Menu"))
        assertTrue(hit("&ec" to "settings", "&ea" to "premium_version", "&cd" to "Settings Menu"))
        // The expected labels show the booleans becoming a prefix: (true, true) gives "mf" and
        // (false, true) gives "f".
        assertTrue(hit("&ec" to "add_dice", "&ea" to "BODY_PART", "&el" to "mf - neck"))
        assertTrue(hit("&ec" to "add_dice", "&ea" to "ACTION", "&el" to "f - kiss"))
    }
}
