/*
 * Opens the version-2 SQLite game database. A fresh install creates the item and player tables,
 * and an upgrade passes to PlayerTable.migrate with the preferences that seed the players.
 */
package fr.melteza.descoquins.injection.providers

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class GameDatabaseHelper(private val appContext: Context, private val preferences: AppPreferences) : SQLiteOpenHelper(appContext, DATABASE_NAME, null, DATABASE_VERSION) {

    override fun onCreate(db: SQLiteDatabase) {
        ItemTable.createTable(db)
        PlayerTable.createTable(db)
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Upgrades change only the player table.
        PlayerTable.migrate(db, oldVersion, preferences)
    }

    companion object {

        private val DATABASE_NAME = "sexdices"
        private val DATABASE_VERSION = 2
    }
}
