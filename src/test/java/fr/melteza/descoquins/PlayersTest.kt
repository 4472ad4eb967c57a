/*
 * Tests the players screen: adding, editing and deleting players, rejecting incomplete input,
 * choosing the game type, and falling back to preference names when no player is stored. Helpers
 * walk from the main screen through the settings menu to the players screen, open the add or edit
 * dialog, fill it and wait until the list shows the change, because saves finish on background
 * work. Stored state is checked both in the list rows and through the repository's observePlayers
 * stream.
 */
package fr.melteza.descoquins

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.model.GameType
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.model.Player.Gender.FEMALE
import fr.melteza.descoquins.model.Player.Gender.MALE
import fr.melteza.descoquins.presentation.main.MainActivity
import fr.melteza.descoquins.presentation.players.PlayersActivity
import fr.melteza.descoquins.presentation.settings.SettingsMenuActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PlayersTest {

    /**
     * Each step starts the next activity from the intent the previous one recorded; startNext
     * fails if another class was asked for.
     */
    private fun players(main: MainActivity): PlayersActivity {
        main.tap(R.id.settings_button)
        val menu = startNext(main, SettingsMenuActivity::class.java)
        menu.tap(R.id.players_settings)
        return startNext(menu, PlayersActivity::class.java)
    }

    /**
     * Reads only the rows the RecyclerView has laid out; with the few players used here, that is
     * all of them.
     */
    private fun PlayersActivity.rows(): List<View> = findViewById<RecyclerView>(R.id.players_recyclerview)
        .let { rv -> (0 until rv.childCount).map(rv::getChildAt) }

    private fun PlayersActivity.names() = rows().map { it.findViewById<TextView>(R.id.player_name).text.toString() }

    /** Opens the add dialog, or the edit dialog of [row]. */
    private fun PlayersActivity.dialog(row: Int? = null): AlertDialog {
        if (row == null) shadowOf(this).clickMenuItem(R.id.add_player)
        else rows()[row].findViewById<View>(R.id.edit_player).performClick()
        // Idling lets the click's dialog show, so getLatestDialog returns it and not an older one.
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.submit(name: String, gender: Player.Gender?): AlertDialog {
        findViewById<EditText>(R.id.player_name)!!.setText(name)
        // A null gender leaves both radio buttons as they are, which in a new dialog means neither
        // is checked.
        if (gender != null) findViewById<RadioButton>(if (gender == MALE) R.id.male else R.id.female)!!.isChecked = true
        // The dialog is returned so callers can check whether validation kept it open.
        getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        return this
    }

    private fun PlayersActivity.save(name: String, gender: Player.Gender) {
        val d = dialog().submit(name, gender)
        // Waits both for the dialog to close and for the name to appear, since the row shows up
        // only after the save finishes.
        waitUntil { !d.isShowing && names().contains(name) }
    }

    @Test
    fun addEditDelete() {
        val screen = players(mainImported())
        screen.save("Ann", FEMALE)
        screen.save("Bob", MALE)
        assertEquals(listOf("Ann", "Bob"), screen.names())
        // The edit dialog must come prefilled with the row's stored name and gender.
        val edit = screen.dialog(0)
        assertEquals("Ann", edit.findViewById<EditText>(R.id.player_name)!!.text.toString())
        assertTrue(edit.findViewById<RadioButton>(R.id.female)!!.isChecked)
        edit.submit("Anna", MALE)
        waitUntil { !edit.isShowing && screen.names().contains("Anna") }
        assertEquals(listOf("Anna", "Bob"), screen.names())
        screen.rows()[1].findViewById<View>(R.id.delete_player).performClick()
        waitUntil { screen.names() == listOf("Anna") }
        // The repository's first emission confirms that the edit and the delete were stored, not
        // just shown.
        assertEquals(listOf("Anna" to MALE), repoOf(screen.presenter).observePlayers().blockingFirst().map { it.name to it.gender })
    }

    @Test
    fun emptyNameOrNoGenderKeepsDialog() {
        val screen = players(mainImported())
        // A whitespace-only name counts as empty: the error toast shows and the dialog stays open.
        val d = screen.dialog().submit("  ", FEMALE)
        assertEquals(screen.getString(R.string.add_dice_item_error_text), ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
        screen.dialog().submit("Cy", null)
        assertEquals(screen.getString(R.string.add_dice_item_error_gender), ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(repoOf(screen.presenter).observePlayers().blockingFirst().isEmpty())
    }

    @Test
    fun gameType() {
        val main = mainImported()
        var screen = players(main)
        val repo = repoOf(screen.presenter)
        // Players go straight into the repository, and taking turns follows this order: Ann, Bob,
        // Cy.
        listOf("Ann", "Bob", "Cy").forEach { repo.insertPlayer(Player(it, FEMALE)) }
        fun choose(type: GameType) {
            // Spinner positions equal GameType.id, and the choice is saved under
            // pref_key_game_type as that id in string form.
            screen.findViewById<Spinner>(R.id.game_type).setSelection(type.id)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(type.id.toString(), prefs().getString("pref_key_game_type", null))
        }
        fun turns(): List<String> {
            val game = main.openGame()
            waitUntil { game.textAt(R.id.player_name).isNotEmpty() }
            // Collects the first player plus one name after each of 60 taps on next_player, 61
            // names in all.
            return listOf(game.textAt(R.id.player_name)) + (1..60).map { game.tap(R.id.next_player); game.textAt(R.id.player_name) }
        }
        assertEquals(GameType.TAKING_TURN, screen.findViewById<Spinner>(R.id.game_type).selectedItem)
        assertEquals(listOf("Ann", "Bob", "Cy", "Ann"), turns().take(4))
        choose(GameType.RANDOM)
        val random = turns()
        // Random order must use all three names and repeat one back to back at least once; if each
        // draw were uniform, the odds of no repeat in 60 steps would be (2/3)^60, about 3e-11.
        assertTrue(random.toSet().size == 3 && random.zipWithNext().any { it.first == it.second })
        screen = players(main)
        // A fresh players screen restores the spinner from the saved preference.
        assertEquals(GameType.RANDOM, screen.findViewById<Spinner>(R.id.game_type).selectedItem)
        choose(GameType.TAKING_TURN)
        assertEquals(listOf("Ann", "Bob", "Cy", "Ann"), turns().take(4))
    }

    @Test
    fun noPlayersUsesDefaults() {
        val main = mainImported()
        repoOf(main.presenter).setItems(maleItems + femaleItems)
        // With no stored players, the game takes names and genders from these preferences; the
        // stopwatch is off so next_player can be tapped right after the throw.
        prefs().edit().putBoolean("pref_key_stopwatch_enabled", false)
            .putString("pref_key_player1_name", "Zoe").putString("pref_key_player1_gender", "1")
            .putString("pref_key_player2_name", "Max").putString("pref_key_player2_gender", "0").apply()
        val game = main.openGame()
        waitUntil { game.textAt(R.id.player_name) == "Zoe" }
        assertEquals(listOf("kiss", "neck", "slowly"), game.throwDice())
        game.tap(R.id.next_player)
        assertEquals("Max", game.textAt(R.id.player_name))
    }
}
