/*
 * Drives the dice items settings screen. The three tabs list their items sorted by text. The add
 * dialog and the long-press edit dialog both save through the positive button, and each row's
 * icons reflect its male and female flags. Further checks cover deletion, the analytics hits for
 * additions, and the toasts shown when the text or both genders are missing, during which the
 * dialog stays open.
 */
package fr.melteza.descoquins

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.material.bottomnavigation.BottomNavigationView
import fr.melteza.descoquins.presentation.settings_dices.DicesSettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiceItemsTest {
    /**
     * Opened lazily, on first use in each test.
     */
    private val dices by lazy { openFromMenu(R.id.dices_settings, DicesSettingsActivity::class.java) }
    private val list get() = dices.findViewById<RecyclerView>(R.id.dice_items_recyclerview)

    /**
     * Scrolls to the top and reads only attached rows, so it returns the visible part of the list;
     * count() gives the full size.
     */
    private fun texts(): List<String> = list.let { rv ->
        rv.scrollToPosition(0)
        (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.item).text.toString() }
    }

    /**
     * Searches attached rows only, and throws if none has that text.
     */
    private fun row(text: String): View = list.let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.item).text == text }
    }

    private fun tab(id: Int) {
        dices.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = id
    }

    private fun addDialog(): AlertDialog {
        shadowOf(dices).clickMenuItem(R.id.add_item)
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun save(d: AlertDialog, text: String, male: Boolean, female: Boolean) {
        // Runs pending main-looper work before the dialog's fields are filled.
        shadowOf(Looper.getMainLooper()).idle()
        d.findViewById<EditText>(R.id.text)!!.setText(text)
        d.findViewById<CheckBox>(R.id.male)!!.isChecked = male
        d.findViewById<CheckBox>(R.id.female)!!.isChecked = female
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    private fun count() = list.adapter!!.itemCount

    @Test
    fun listAddEditDelete() {
        // The action tab opens first, with six items in text order.
        waitUntil { texts().size == 6 }
        assertEquals(listOf("Blow softly on", "Caress", "Kiss", "Massage", "Stroke", "Tickle"), texts())
        tab(R.id.navigation_bonus)
        waitUntil { texts().firstOrNull() == "For 30 seconds" }
        assertEquals(6, count())
        tab(R.id.navigation_body_part)
        waitUntil { texts().take(3) == listOf("Back", "Chest", "Ear") }
        // Body parts hold eight items; two additions and one deletion later bring this to nine.
        assertEquals(8, count())

        save(addDialog(), "Arms", true, false)
        save(addDialog(), "Belly", false, true)
        waitUntil { texts().take(4) == listOf("Arms", "Back", "Belly", "Chest") }
        // A gender the item lacks leaves its icon INVISIBLE rather than gone.
        assertEquals(View.INVISIBLE, row("Arms").findViewById<View>(R.id.female).visibility)

        row("Belly").performLongClick()
        val edit = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Belly", edit.findViewById<EditText>(R.id.text)!!.text.toString())
        assertFalse(edit.findViewById<CheckBox>(R.id.male)!!.isChecked)
        // Renaming Belly to Abs re-sorts it to the top.
        save(edit, "Abs", true, true)
        waitUntil { texts().take(4) == listOf("Abs", "Arms", "Back", "Chest") }
        assertEquals(View.VISIBLE, row("Abs").findViewById<View>(R.id.male).visibility)

        row("Arms").findViewById<View>(R.id.delete).performClick()
        waitUntil { texts().take(2) == listOf("Abs", "Back") }
        assertEquals(9, count())
        // Additions are tracked under category add_dice, labelled with the gender letter and the
        // text. The edit adds no such hit.
        val added = GoogleAnalytics.getInstance(app()).trackers.flatMap { it.hits }.filter { it["&ec"] == "add_dice" }
        assertEquals(listOf("m - Arms", "f - Belly"), added.map { it["&el"] })
        tab(R.id.navigation_action)
        waitUntil { texts().size == 6 }
    }

    @Test
    fun saveErrors() {
        waitUntil { texts().size == 6 }
        val d = addDialog()
        // With both the text and the genders missing, the text error comes first. The dialog stays
        // open between attempts, so it is reused.
        save(d, "", false, false)
        assertEquals(app().getString(R.string.add_dice_item_error_text), ShadowToast.getTextOfLatestToast())
        save(d, "Hug", false, false)
        assertEquals(app().getString(R.string.add_dice_item_error_gender), ShadowToast.getTextOfLatestToast())
        assertTrue(d.isShowing)
    }
}
