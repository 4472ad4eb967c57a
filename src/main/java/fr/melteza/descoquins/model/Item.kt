/*
 * Holds one item row: its text, dice id, gender flags and optional id; MAPPER is an RxJava
 * Function that turns the cursor's current row into an Item.
 */
package fr.melteza.descoquins.model

import android.database.Cursor
import io.reactivex.functions.Function
import fr.melteza.descoquins.injection.providers.ItemTable

data class Item(
        val text: String,
        val dice: Int,
        val male: Boolean,
        val female: Boolean,
        val _id: Int? = null
) {

    companion object {
        /**
         * Placeholder with dice -1 and id -1, so it matches no Dice entry.
         */
        val EMPTY = Item("Emtpy", -1, false, false, -1)

        val MAPPER = Function<Cursor, Item> { cursor ->
            val text = cursor.getString(cursor.getColumnIndex(ItemTable.helper.textColumn))
            val dice = cursor.getInt(cursor.getColumnIndex(ItemTable.helper.diceColumn))
            val maleValue = cursor.getInt(cursor.getColumnIndex(ItemTable.helper.maleColumn))
            val femaleValue = cursor.getInt(cursor.getColumnIndex(ItemTable.helper.femaleColumn))
            val id = cursor.getInt(cursor.getColumnIndex(ItemTable.helper.idColumn))

            // Flags are stored as integers and only exactly 1 counts as true, so a stored 0 or 2
            // both give false.
            val male = maleValue == 1
            val female = femaleValue == 1

            Item(text, dice, male, female, id)
        }
    }

}
