/*
 * Holds a player's name, gender and optional row id, and maps a Cursor row to a Player by reading
 * the PlayerTable.helper columns.
 */
package fr.melteza.descoquins.model

import android.database.Cursor
import io.reactivex.functions.Function
import fr.melteza.descoquins.injection.providers.PlayerTable

/**
 * _id is null unless passed; MAPPER always fills it from the id column.
 */
data class Player(val name: String, val gender: Player.Gender, val _id: Int? = null) {

    enum class Gender(val id: Int) {
        MALE(0),
        FEMALE(1);

        companion object {
            fun forId(id: Int): Gender {
                // A gender id outside 0 and 1, such as 2, throws NoSuchElementException, so MAPPER
                // fails on that row.
                return values().first { it.id == id }
            }
        }

    }

    companion object {
        val MAPPER = object : Function<Cursor, Player> {
            override fun apply(cursor: Cursor): Player {
                val name = cursor.getString(cursor.getColumnIndex(PlayerTable.helper.nameColumn))
                val genderId = cursor.getInt(cursor.getColumnIndex(PlayerTable.helper.genderColumn))
                val id = cursor.getInt(cursor.getColumnIndex(PlayerTable.helper.idColumn))
                val gender = Gender.forId(genderId)
                return Player(name, gender, id)
            }
        }
    }
}
