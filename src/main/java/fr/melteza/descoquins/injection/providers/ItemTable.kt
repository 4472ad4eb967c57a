package fr.melteza.descoquins.injection.providers

import android.database.sqlite.SQLiteDatabase

class ItemTable {
    companion object {
        val TABLE_NAME = "item"
        val ID_COLUMN = "_id"
        val TEXT_COLUMN = "text"
        val DICE_COLUMN = "dice"
        val MALE_COLUMN = "male"
        val FEMALE_COLUMN = "female"
        /**
         * "if not exists" lets this run again without error on a database that already has the
         * table. SQLite maps boolean and tinytext through type affinity.
         */
        val CREATE_TABLE_SQL =
                "create table if not exists " + TABLE_NAME + " (" + ID_COLUMN + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE, " + TEXT_COLUMN + " tinytext NOT NULL, " + DICE_COLUMN + " integer NOT NULL, " + MALE_COLUMN + " boolean NOT NULL, " + FEMALE_COLUMN + " boolean NOT NULL);"

        fun createTable(database: SQLiteDatabase) {
            database.execSQL(CREATE_TABLE_SQL)
        }
    }
}
