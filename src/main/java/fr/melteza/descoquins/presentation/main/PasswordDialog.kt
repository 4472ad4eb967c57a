/*
 * Blocks the screen with a password prompt that cannot be cancelled. checkPassword dismisses it
 * only when the entered text equals the stored lock code. The submit listener passes the field's
 * text to checkPassword.
 */
package fr.melteza.descoquins.presentation.main

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import fr.melteza.descoquins.ComponentApp
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.providers.AppPreferences
import javax.inject.Inject

class PasswordDialog(context: Context) : Dialog(context) {

    @Inject lateinit var prefs: AppPreferences
    lateinit var passwordEditText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        (context.applicationContext as ComponentApp).component.inject(this)

        setContentView(R.layout.dialog_prompt_password)
        setCancelable(false)
        // Full width, keyboard shown at once, background dimmed to 0.8.
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        window!!.attributes.dimAmount = 0.8f
        passwordEditText = findViewById(R.id.password)
        findViewById<Button>(R.id.submit).setOnClickListener(PasswordSubmitListener(this))
    }

    internal fun checkPassword(password: String) {
        if (password == prefs.lockCode) {
            this.dismiss()
        } else {
            // A wrong entry clears the field and shows a toast, and the dialog stays open for
            // another try.
            passwordEditText.setText("")
            Toast.makeText(context, R.string.dialog_app_locked_wrong_password, Toast.LENGTH_SHORT).show()
        }
    }
}
