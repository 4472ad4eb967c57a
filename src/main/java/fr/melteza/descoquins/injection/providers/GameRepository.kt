/*
 * Wraps a BriteDatabase to read and write the item and player tables. Reads come back as reactive
 * streams. The item list and player list queries keep emitting whenever their table changes. The
 * random-pick query takes only its first result as a Single. Writes go straight to the database,
 * and BriteDatabase then re-runs the open queries on the affected table.
 */
package fr.melteza.descoquins.injection.providers

import android.content.ContentValues
import com.squareup.sqlbrite2.BriteDatabase
import com.squareup.sqlbrite2.QueryObservable
import fr.melteza.descoquins.model.Dice
import fr.melteza.descoquins.model.Item
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.model.Player.Gender
import io.reactivex.Observable
import io.reactivex.Single

class GameRepository(private val db: BriteDatabase) {

    /**
     * The stream stays open and emits again after every change to the item table. Rows come sorted
     * alphabetically by text, and the dice id is passed as a string bind argument.
     */
    fun itemsByDice(dice: Dice): QueryObservable = db.createQuery(
        ItemTable.tableName, "SELECT * FROM ${ItemTable.tableName} " +
                "WHERE ${ItemTable.diceColumn} = ? " +
                "ORDER BY ${ItemTable.textColumn} ASC", dice.id.toString()
    )

    fun randomActionItem(gender: Gender): Single<Item> = randomItem(gender, Dice.ACTION)

    fun randomBodyPartItem(gender: Gender): Single<Item> = randomItem(gender, Dice.BODY_PART)

    fun randomBonusItem(gender: Gender): Single<Item> = randomItem(gender, Dice.BONUS)

    // Picks one random item of the given dice allowed for the gender, or Item.EMPTY when none matches
    private fun randomItem(gender: Gender, dice: Dice): Single<Item> {
        // The when is used as a value, so it must cover every Gender. Each branch keeps only the
        // rows flagged 1 in the column for that gender.
        val genderCondition = when (gender) {
            Gender.MALE -> "${ItemTable.maleColumn} = 1"
            Gender.FEMALE -> "${ItemTable.femaleColumn} = 1"
        }

        // ORDER BY RANDOM() LIMIT 1 returns at most one row. firstOrError takes the first emission
        // so the Single completes instead of following later table changes.
        return db.createQuery(
            ItemTable.tableName,
            "SELECT * FROM ${ItemTable.tableName} " +
                    "WHERE ${ItemTable.diceColumn} = ? AND $genderCondition " +
                    "ORDER BY RANDOM() LIMIT 1", dice.id.toString()
        ).mapToOneOrDefault(Item.MAPPER, Item.EMPTY)
            .firstOrError()
    }

    // Emits whether the item table holds at least one row
    fun countItems(): Single<Boolean> = db.createQuery(
        ItemTable.tableName, "SELECT COUNT(_id) " +
                "FROM ${ItemTable.tableName}"
    ).mapToOne { it.getInt(0) > 0 }
        .firstOrError()

    /**
     * All inserts share one transaction. If any insert throws, markSuccessful is skipped and end()
     * rolls the whole batch back.
     */
    fun insertItems(items: List<Item>) {
        val transaction = db.newTransaction()
        try {
            // One ContentValues is reused for every row. Each iteration overwrites the same four
            // keys, so each insert carries only the current item's values.
            val values = ContentValues()
            // The destructuring relies on Item's component order: text, dice, male, female.
            items.forEach { (text1, dice1, male, female) ->
                values.put(ItemTable.textColumn, text1)
                values.put(ItemTable.diceColumn, dice1)
                values.put(ItemTable.maleColumn, male)
                values.put(ItemTable.femaleColumn, female)
                db.insert(ItemTable.tableName, values)
            }

            transaction.markSuccessful()
        } finally {
            // end() runs in finally so the transaction is closed whether or not the loop
            // completed.
            transaction.end()
        }
    }

    fun updateItem(item: Item) {
        val values = ContentValues()
        values.put(ItemTable.textColumn, item.text)
        values.put(ItemTable.diceColumn, item.dice)
        values.put(ItemTable.maleColumn, item.male)
        values.put(ItemTable.femaleColumn, item.female)

        // Only the row whose _id matches is changed. An unknown _id updates nothing.
        db.update(ItemTable.tableName, values, "_id = ?", item._id.toString())
    }

    /**
     * _id is left out of the values, so the new row's id is not taken from the item.
     */
    fun insertItem(item: Item) {
        val values = ContentValues()

        values.put(ItemTable.textColumn, item.text)
        values.put(ItemTable.diceColumn, item.dice)
        values.put(ItemTable.maleColumn, item.male)
        values.put(ItemTable.femaleColumn, item.female)

        db.insert(ItemTable.tableName, values)
    }

    fun deleteItem(item: Item) {
        db.delete(
            ItemTable.tableName,
            "_id = ?",
            item._id.toString()
        )
    }

    /**
     * Rows are mapped with Player.MAPPER in no specified order. The stream emits a fresh list
     * after every change to the player table.
     */
    fun observePlayers(): Observable<List<Player>> =
        db.createQuery(PlayerTable.tableName, "SELECT * FROM ${PlayerTable.tableName}")
            .mapToList(Player.MAPPER)

    fun insertPlayer(player: Player) {
        val values = ContentValues()

        values.put(PlayerTable.nameColumn, player.name)
        // The gender is stored by its id rather than by name.
        values.put(PlayerTable.genderColumn, player.gender.id)

        db.insert(PlayerTable.tableName, values)
    }

    fun deletePlayer(player: Player) {
        db.delete(PlayerTable.tableName, "_id = ?", player._id.toString())
    }

    fun updatePlayer(player: Player) {
        val values = ContentValues()

        values.put(PlayerTable.nameColumn, player.name)
        values.put(PlayerTable.genderColumn, player.gender.id)

        db.update(PlayerTable.tableName, values, "_id = ?", player._id.toString())
    }
}
