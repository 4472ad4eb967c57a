/*
 * Sends the dialog's current field text to checkPassword on each submit click.
 */
package fr.melteza.descoquins.presentation.main

import android.view.View

class PasswordSubmitListener(private val dialog: PasswordDialog) : View.OnClickListener {

    override fun onClick(v: View?) =
            dialog.checkPassword(dialog.passwordEditText.text.toString())

}
