/*
 * Positive-button handler that reads both password fields and asks the chooser to validate and
 * save them. It dismisses the dialog only when that succeeds, otherwise the dialog stays open
 * behind the error toast.
 */
package fr.melteza.descoquins.presentation.settings_other

import android.content.DialogInterface
import android.view.View

internal class PasswordConfirmClickListener(
    private val dialogHolder: DialogShowListener,
    private val dialog: DialogInterface
) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (PasswordChooserDialog.checkPasswords(
                        dialogHolder.chooser,
                        dialogHolder.passwordField.text.toString(),
                        dialogHolder.passwordVerifField.text.toString()
                )) {
            dialog.dismiss()
        }
    }
}
