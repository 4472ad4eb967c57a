/*
 * Checks the schema upgrade from version 1 to 2. A hand-built version 1 database holds one item,
 * while two players are kept only in preferences. Opening it through the app must raise
 * user_version to 2, copy the players into the player table in order with their genders, and keep
 * the items.
 */
package fr.melteza.descoquins

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.widget.TextView
import fr.melteza.descoquins.injection.providers.ItemTable
import fr.melteza.descoquins.presentation.game.GameActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseUpgradeTest {

    @Test
    fun upgradeFromV1SeedsPlayersTheGameUses() {
        val file = app().getDatabasePath("sexdices")
        // The app must find this hand-built file rather than one it created itself.
        assertFalse("opened before the test", file.exists())
        file.parentFile!!.mkdirs()
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            ItemTable.createTable(db)
            db.insert("item", null, ContentValues().apply {
                put("text", "kiss"); put("dice", 0); put("male", true); put("female", true)
            })
            // Writes 1 into user_version, which the upgrade must later raise to 2.
            db.version = 1
        }
        prefs().edit().putString("pref_key_player1_name", "Ann").putString("pref_key_player1_gender", "1")
            .putString("pref_key_player2_name", "Bob").putString("pref_key_player2_gender", "0").commit()

        val main = startMain()
        // Opens its own read-only connection for each query and returns the first column of every
        // row as strings.
        fun rows(sql: String): List<String> =
            SQLiteDatabase.openDatabase(file.path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
                db.rawQuery(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
            }
        // The upgrade may finish after startMain returns, so the version is polled.
        waitUntil { rows("PRAGMA user_version") == listOf("2") }
        assertEquals(listOf("Ann|1", "Bob|0"), rows("SELECT name || '|' || gender FROM player ORDER BY _id"))
        assertEquals(listOf("kiss"), rows("SELECT text FROM item"))

        // The game reads the seeded table, not the (now changed) preferences.
        prefs().edit().putString("pref_key_player1_name", "Zed").commit()
        main.findViewById<TextView>(R.id.play_button).performClick()
        val game = startNext(main, GameActivity::class.java)
        waitUntil { game.findViewById<TextView>(R.id.player_name).text.toString() == "Ann" }
    }
}
