/*
 * When the dialog's save button is tapped, reads the current text and checkbox states and hands
 * them to the fragment's presenter to validate and save.
 */
package fr.melteza.descoquins.presentation.settings_dices.dice_items

import android.view.View

internal class SaveItemClickListener(val owner: DialogShowListener) :
    View.OnClickListener
{
    override fun onClick(clickedView: View) {
        val presenter = owner.fragment.presenter
        // With no item being edited, the id is null, and the presenter inserts.
        val itemId = owner.item?._id
        val diceType = owner.fragment.diceType
        val text = owner.textField.text.toString()
        val male = owner.maleBox.isChecked
        val female = owner.femaleBox.isChecked

        presenter.saveItem(itemId, diceType, text, male, female)
    }
}
