/*
 * Connects the dice items screen to the game repository. loadItems subscribes to a dice's items on
 * the IO scheduler and pushes each mapped list to the view on the main thread. saveItem validates
 * the dialog input, then inserts or updates and closes the dialog. An attached view is required
 * for every view call.
 */
package fr.melteza.descoquins.presentation.settings_dices.dice_items

import fr.melteza.descoquins.injection.AnalyticsTracker
import fr.melteza.descoquins.injection.providers.GameRepository
import fr.melteza.descoquins.model.Dice
import fr.melteza.descoquins.model.Item
import fr.melteza.descoquins.ui.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class DiceItemsPresenter(
    private val gameRepository: GameRepository,
    private val analytics: AnalyticsTracker
) : BasePresenter<DiceItemsView>() {

    fun loadItems(diceType: Dice) {
        val itemsDisposable =
            gameRepository
                .itemsByDice(diceType)
                .mapToList(Item.MAPPER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<List<Item>> { items -> requireView().showItems(items) })

        // The subscription is registered with the base presenter, so its disposal follows that
        // class's lifecycle.
        addDisposable(itemsDisposable)
    }

    fun saveItem(
        itemId: Int?,
        dice: Dice,
        text: String,
        male: Boolean,
        female: Boolean) {

        // Checks run in this order: text first, then gender. With an empty text and both boxes
        // unchecked, only the text error is shown. Text made only of spaces passes the check.
        if (text.isEmpty()) {
            requireView().showEmptyTextError()
        }
        else if (!male && !female) {
            requireView().showGenderError()
        }
        else {
            val item = Item(text, dice.id, male, female, itemId)
            // A null id means a new item: it is inserted and tracked in analytics. Otherwise the
            // item is updated under the same id, without tracking.
            if (itemId == null) {
                gameRepository.insertItem(item)
                analytics.trackAddDice(dice, text, male, female)
            }
            else {
                gameRepository.updateItem(item)
            }
            // The dialog closes only on this path, so after an error it stays open for correction.
            requireView().dismissDialog()
        }
    }

    fun deleteItem(item: Item) {
        gameRepository.deleteItem(item)
    }
}
