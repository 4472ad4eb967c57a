/*
 * Names the player table and its columns and holds its creation SQL, which createTable uses on new
 * databases and migrate uses on upgrade. migrate seeds the table from the two players stored in
 * AppPreferences.
 */
package fr.melteza.descoquins.injection.providers

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import fr.melteza.descoquins.model.Player

class PlayerTable {
    companion object helper {
        val tableName = "player"
        val idColumn = "_id"
        val nameColumn = "name"
        val genderColumn = "gender"

        val CREATE_TABLE_SQL =
                "create table if not exists " + tableName + " (" + idColumn +
                        " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " + nameColumn +
                        " TEXT NOT NULL, " + genderColumn +
                        " INTEGER NOT NULL );"

        fun createTable(database: SQLiteDatabase) {
            database.execSQL(CREATE_TABLE_SQL)
        }

        // Before version 2 there was no player table: create it and seed it with the two players from the preferences.
        fun migrate(db: SQLiteDatabase, oldVersion: Int, prefs: AppPreferences) {
            if (oldVersion < 2) {
                // Table creation and both inserts share one transaction. If
                // setTransactionSuccessful is not reached, for example on an exception,
                // endTransaction in finally rolls them all back.
                db.beginTransaction()
                try {
                    db.execSQL(CREATE_TABLE_SQL)
                    // One ContentValues is reused, and both keys are overwritten on each pass, so
                    // no value carries over between rows.
                    val values = ContentValues()
                    // Each Player is destructured into name and gender, and the gender is stored
                    // as its integer id.
                    for ((name, gender) in defaultPlayers(prefs)) {
                        values.put(nameColumn, name)
                        values.put(genderColumn, gender.id)
                        db.insert(tableName, null, values)
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
            }
        }

        private fun defaultPlayers(prefs: AppPreferences): List<Player> {
            return listOf(prefs.getPlayer1(), prefs.getPlayer2())
        }
    }
}
