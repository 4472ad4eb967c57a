/*
 * Names the item table and its columns and builds the creation SQL that createTable executes on
 * the given database.
 */
package fr.melteza.descoquins.injection.providers

import android.database.sqlite.SQLiteDatabase

class ItemTable {
    companion object helper {
        val tableName = "item"
        val idColumn = "_id"
        val textColumn = "text"
        val diceColumn = "dice"
        val maleColumn = "male"
        val femaleColumn = "female"
        /**
         * Each row holds text, a dice integer and male and female flags, and "if not exists" makes
         * repeated runs no-ops.
         */
        val CREATE_TABLE_SQL =
                "create table if not exists " + tableName + " (" + idColumn + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " + textColumn + " tinytext NOT NULL, " + diceColumn + " integer NOT NULL, " + maleColumn + " boolean NOT NULL, " + femaleColumn + " boolean NOT NULL);"

        fun createTable(database: SQLiteDatabase) {
            database.execSQL(CREATE_TABLE_SQL)
        }
    }
}
