/*
 * Callbacks the dice items presenter uses to drive its screen: list updates, closing the dialog
 * and validation errors.
 */
package fr.melteza.descoquins.presentation.settings_dices.dice_items

import fr.melteza.descoquins.model.Item
import fr.melteza.descoquins.ui.MvpView

interface DiceItemsView: MvpView {
    fun showItems(items: List<Item>)
    fun dismissDialog()
    fun showEmptyTextError()
    fun showGenderError()
}
