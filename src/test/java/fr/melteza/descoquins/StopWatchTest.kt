/*
 * Tests the game's stopwatch: its countdown after a throw, the turn change when it ends or is
 * skipped, and sound and vibration feedback. game seeds items, two players and the stopwatch and
 * feedback preferences, then opens a game with Ann to play first. idle(ms) advances the main
 * looper's clock, so timings are exact rather than waited for in real time.
 */
package fr.melteza.descoquins

import android.content.Context
import android.media.ToneGenerator
import android.os.Looper
import android.os.Vibrator
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.model.Player.Gender.FEMALE
import fr.melteza.descoquins.model.Player.Gender.MALE
import fr.melteza.descoquins.presentation.custom_view.StopWatch
import fr.melteza.descoquins.presentation.game.GameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToneGenerator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StopWatchTest {

    private fun game(min: Long, max: Long, feedback: Boolean): GameActivity {
        val main = mainImported()
        val repo = repoOf(main.presenter)
        repo.setItems(maleItems + femaleItems)
        repo.insertPlayer(Player("Ann", FEMALE))
        repo.insertPlayer(Player("Bob", MALE))
        // Both feedback switches follow the one flag.
        prefs().edit().putLong("pref_key_stopwatch_min", min).putLong("pref_key_stopwatch_max", max)
            .putBoolean("pref_sound", feedback).putBoolean("pref_vibrate", feedback).apply()
        return main.openGame().also { g -> waitUntil { g.textAt(R.id.player_name) == "Ann" } }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Robolectric's shadow of the vibrator; its milliseconds gives the last vibration length, 0
     * when there was none.
     */
    private val GameActivity.vibrator get() = shadowOf(getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)

    @Test
    fun countsDownThenNextRound() {
        // Equal min and max fix the countdown at 2 seconds, shown as "00:02".
        val game = game(2000, 2000, true)
        assertFalse(game.visible(R.id.stopwatch))
        game.throwDice()
        assertTrue(game.visible(R.id.stopwatch) && game.visible(R.id.skip_stopwatch) && !game.visible(R.id.next_player))
        assertEquals("00:02", game.textAt(R.id.stopwatch))

        // Tapping the stopwatch starts it and hides rethrow while it runs.
        game.tap(R.id.stopwatch)
        assertFalse(game.visible(R.id.rethrow_dice))
        idle(1000)
        assertEquals("00:01", game.textAt(R.id.stopwatch))
        assertEquals("Ann", game.textAt(R.id.player_name))
        // 2100 ms in total passes the 2000 ms end: the turn goes to Bob, the action resets to "?",
        // the stopwatch hides, and a 500 ms vibration and an alert tone follow.
        idle(1100)
        assertEquals(listOf("Bob", "?"), listOf(game.textAt(R.id.player_name), game.textAt(R.id.action_text)))
        assertFalse(game.visible(R.id.stopwatch))
        assertEquals(500L, game.vibrator.milliseconds)
        assertEquals(ToneGenerator.TONE_CDMA_ALERT_CALL_GUARD, ShadowToneGenerator.getPlayedTones().last().type())

        // Skip restarts the turn: next player, stopwatch stopped and hidden.
        game.throwDice()
        game.tap(R.id.stopwatch)
        idle(1000)
        game.tap(R.id.skip_stopwatch)
        assertEquals(listOf("Ann", "?"), listOf(game.textAt(R.id.player_name), game.textAt(R.id.action_text)))
        assertTrue(!game.visible(R.id.stopwatch) && game.visible(R.id.throw_dices))
        assertEquals("00:02", game.textAt(R.id.stopwatch))
        // Five more seconds with no change of player show the skipped countdown was stopped, not
        // just hidden.
        idle(5000)
        assertEquals("Ann", game.textAt(R.id.player_name))
    }

    @Test
    fun durationAndFeedbackFollowPrefs() {
        val game = game(1000, 1000, false)
        // Tones are counted from here, so earlier ones do not matter.
        val tones = ShadowToneGenerator.getPlayedTones().size
        game.throwDice()
        assertEquals("00:01", game.textAt(R.id.stopwatch))
        game.tap(R.id.stopwatch)
        idle(1000)
        assertEquals("Bob", game.textAt(R.id.player_name))
        assertEquals(0L, game.vibrator.milliseconds)
        assertEquals(tones, ShadowToneGenerator.getPlayedTones().size)

        // Durations are drawn in [min, max).
        val stopwatch = game.findViewById<StopWatch>(R.id.stopwatch)
        fun draws(min: Long, max: Long): Set<String> {
            prefs().edit().putLong("pref_key_stopwatch_min", min).putLong("pref_key_stopwatch_max", max).apply()
            // Each reset draws a new duration from the current preferences; 60 draws per range.
            return (1..60).map { stopwatch.reset(); stopwatch.text.toString() }.toSet()
        }
        // 1999 ms shows as "00:01", so the display drops the partial second.
        assertEquals(setOf("00:01"), draws(1999, 2000))
        val shown = draws(5000, 10000)
        // In [5000, 10000) the display stays between 00:05 and 00:09 and never reaches 00:10; 60
        // draws are expected to give more than one value.
        assertTrue(shown.size > 1 && shown.all { it in setOf("00:05", "00:06", "00:07", "00:08", "00:09") })
    }
}
