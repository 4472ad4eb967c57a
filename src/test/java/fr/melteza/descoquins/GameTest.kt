/*
 * Plays game rounds against the app's own repository. Helpers replace every item, add players and
 * throw the dice from the game screen. The tests check that each throw draws action, body part and
 * bonus items for the partner's gender. A bonus with no match shows "?", a missing action or body
 * part stops the throw with a dialog leading to dice settings, and theme and background
 * preferences change the game screen.
 */
package fr.melteza.descoquins

import android.app.Activity
import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.adincube.sdk.BannerView
import fr.melteza.descoquins.injection.providers.GameRepository
import fr.melteza.descoquins.model.Dice
import fr.melteza.descoquins.model.Item
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.model.Player.Gender.FEMALE
import fr.melteza.descoquins.model.Player.Gender.MALE
import fr.melteza.descoquins.presentation.game.GameActivity
import fr.melteza.descoquins.presentation.main.MainActivity
import fr.melteza.descoquins.presentation.settings_dices.DicesSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

/** The app's own GameRepository, held by a real presenter. */
internal fun repoOf(presenter: Any) = presenter.javaClass.getDeclaredField("gameRepository")
    .apply { isAccessible = true }.get(presenter) as GameRepository

/** Starts the app and lets its first-run import end. */
internal fun mainImported(): MainActivity =
    startMain().also { m -> waitUntil { repoOf(m.presenter).countItems().blockingGet() } }

/**
 * First emission of the items query for one die, mapped to Item objects.
 */
internal fun GameRepository.items(dice: Dice) = itemsByDice(dice).mapToList(Item.MAPPER).blockingFirst()

/** Replaces every item with [items]. */
internal fun GameRepository.setItems(items: List<Item>) {
    // Deletes the existing items die by die before inserting, so afterwards the repository holds
    // only the given items.
    Dice.values().forEach { d -> items(d).forEach(::deleteItem) }
    insertItems(items)
}

internal fun MainActivity.openGame(): GameActivity {
    findViewById<View>(R.id.play_button).performClick()
    return startNext(this, GameActivity::class.java)
}

internal fun Activity.textAt(id: Int) = findViewById<TextView>(id).text.toString()
internal fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
internal fun Activity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
/**
 * Texts of the three dice, in action, body part, bonus order.
 */
internal fun GameActivity.dice() = listOf(R.id.action_text, R.id.body_part_text, R.id.bonus_text).map(::textAt)

/** Throws and waits for the action text to change from [before]. */
internal fun GameActivity.throwDice(id: Int = R.id.throw_dices, before: String = textAt(R.id.action_text)): List<String> {
    tap(id)
    // Callers must expect either a new action text or the no-dice dialog, since nothing else ends
    // the wait.
    waitUntil { textAt(R.id.action_text) != before || ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
    return dice()
}

/**
 * The second argument is the die: 0 action, 1 body part, 2 bonus, as the repository draws below
 * show. The female set has no bonus.
 */
internal val maleItems = listOf(Item("kiss", 0, true, false), Item("neck", 1, true, false), Item("slowly", 2, true, false))
internal val femaleItems = listOf(Item("hug", 0, false, true), Item("ear", 1, false, true))

@RunWith(RobolectricTestRunner::class)
class GameTest {

    private fun start(items: List<Item>, vararg players: Player): MainActivity {
        val main = mainImported()
        val repo = repoOf(main.presenter)
        repo.setItems(items)
        players.forEach(repo::insertPlayer)
        prefs().edit().putBoolean("pref_key_stopwatch_enabled", false).apply()
        return main
    }

    @Test
    fun round() {
        val main = start(maleItems + femaleItems, Player("Ann", FEMALE), Player("Bob", MALE))
        prefs().edit().putInt("pref_background", 3).apply()
        val game = main.openGame()
        waitUntil { game.textAt(R.id.player_name) == "Ann" }
        assertTrue(game.findViewById<BannerView>(R.id.banner_view).isLoaded)
        assertNull(game.findViewById<View>(R.id.action_text).background)
        val image = game.findViewById<ImageView>(R.id.background_imageview)
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300)); image.drawable != null }
        // The saved background number 3 selects background3 for the game screen.
        assertEquals(R.drawable.background3, shadowOf(image.drawable).createdFromResId)

        // Ann throws for Bob, her partner: male items.
        assertEquals(listOf("kiss", "neck", "slowly"), game.throwDice())
        assertTrue(game.visible(R.id.rethrow_dice) && game.visible(R.id.next_player) && !game.visible(R.id.throw_dices))
        val repo = repoOf(game.presenter)
        // Renaming kiss in the database shows up on the next rethrow, so each throw reads the
        // current items.
        repo.updateItem(repo.items(Dice.ACTION).first { it.text == "kiss" }.copy(text = "lick"))
        assertEquals("lick", game.throwDice(R.id.rethrow_dice)[0])

        game.tap(R.id.next_player)
        // Moving to the next player resets all three dice to "?" and brings back the throw button.
        assertEquals(listOf("Bob", "?", "?", "?"), listOf(game.textAt(R.id.player_name)) + game.dice())
        assertTrue(game.visible(R.id.throw_dices) && !game.visible(R.id.next_player))
        // No female bonus: "?".
        assertEquals(listOf("hug", "ear", "?"), game.throwDice())
        game.tap(R.id.back_button)
        assertTrue(game.isFinishing)

        // The dices theme gives the action text a background and leaves the banner unloaded.
        prefs().edit().putString("pref_game_theme", "dices").apply()
        val dices = main.openGame()
        assertNotNull(dices.findViewById<View>(R.id.action_text).background)
        assertFalse(dices.findViewById<BannerView>(R.id.banner_view).isLoaded)
    }

    @Test
    fun noDice() {
        // Bob lacks a body part, Ann an action.
        val game = start(maleItems.take(1) + femaleItems.drop(1), Player("Ann", FEMALE), Player("Bob", MALE)).openGame()
        waitUntil { game.textAt(R.id.player_name) == "Ann" }
        // Ann throws for Bob, who has no body part, then Bob throws for Ann, who has no action;
        // both throws end in the dialog.
        for (turn in 0..1) {
            game.throwDice()
            val dialog = ShadowAlertDialog.getLatestAlertDialog()
            assertEquals(game.getString(R.string.dialog_no_dice_content_text), shadowOf(dialog).message)
            assertEquals(listOf("?", "?", "?"), game.dice())
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(DicesSettingsActivity::class.java.name, shadowOf(game).nextStartedActivity.component!!.className)
            // Clears the dialog record, so the next throw's wait cannot be met by this dialog.
            ShadowAlertDialog.reset()
            game.tap(R.id.next_player)
        }
    }

    @Test
    fun randomItemByGender() {
        val repo = repoOf(mainImported().presenter)
        repo.setItems(maleItems + femaleItems + Item("both", 0, true, true) + Item("none", 1, false, false))
        // Forty draws make it very unlikely that either matching action, kiss or both, goes
        // undrawn. The item flagged for neither gender is a body part, so it never enters these
        // draws.
        val drawn = (1..40).map { repo.randomActionItem(MALE).blockingGet().text }.toSet()
        assertEquals(setOf("kiss", "both"), drawn)
        // For FEMALE body parts, neck is male-only and none has no gender, which leaves ear.
        assertEquals("ear", repo.randomBodyPartItem(FEMALE).blockingGet().text)
        // Having no female bonus yields Item.EMPTY rather than an error.
        assertEquals(Item.EMPTY, repo.randomBonusItem(FEMALE).blockingGet())
        assertEquals("slowly", repo.randomBonusItem(MALE).blockingGet().text)
    }
}
