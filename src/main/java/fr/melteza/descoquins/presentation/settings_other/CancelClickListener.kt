/*
 * Negative-button handler for the password dialog that turns the app lock off through the chooser,
 * then cancels the dialog.
 */
package fr.melteza.descoquins.presentation.settings_other

import android.content.DialogInterface

internal class CancelClickListener(private val chooser: PasswordChooserDialog) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        PasswordChooserDialog.cancelLock(chooser)
        di.cancel()
    }
}
