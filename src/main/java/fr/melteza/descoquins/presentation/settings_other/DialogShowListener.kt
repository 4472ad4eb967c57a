/*
 * Once the password dialog is shown, it replaces the positive button's click handler so that
 * failed validation can keep the dialog open. It also carries the chooser and both password fields
 * for that handler.
 */
package fr.melteza.descoquins.presentation.settings_other

import android.content.DialogInterface
import android.widget.EditText
import androidx.appcompat.app.AlertDialog

internal class DialogShowListener(
    val chooser: PasswordChooserDialog,
    val passwordField: EditText,
    val passwordVerifField: EditText
) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        (di as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(PasswordConfirmClickListener(this, di))
    }
}
