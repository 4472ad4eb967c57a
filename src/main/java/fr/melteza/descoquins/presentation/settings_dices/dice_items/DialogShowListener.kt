/*
 * Once the add/edit dialog is shown, replaces its positive button's click handling with a save
 * handler that carries the fragment, the edited item and the input views.
 */
package fr.melteza.descoquins.presentation.settings_dices.dice_items

import android.content.DialogInterface
import android.widget.CheckBox
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import fr.melteza.descoquins.model.Item

internal class DialogShowListener(
    val fragment: DiceItemsFragment,
    val item: Item?,
    val textField: EditText,
    val maleBox: CheckBox,
    val femaleBox: CheckBox
) : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)
            .setOnClickListener(SaveItemClickListener(this))
    }
}
