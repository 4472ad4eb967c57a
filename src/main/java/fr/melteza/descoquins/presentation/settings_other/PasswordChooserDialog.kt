/*
 * Shows the dialog for choosing a four-character lock code and turns the lock on or off through
 * AppPreferences. The positive button starts with no handler. DialogShowListener installs
 * PasswordConfirmClickListener, which calls checkPasswords, while CancelClickListener calls
 * cancelLock. The companion functions give those listener classes access to the private methods.
 */
package fr.melteza.descoquins.presentation.settings_other

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import fr.melteza.descoquins.R
import fr.melteza.descoquins.injection.providers.AppPreferences

class PasswordChooserDialog(
        private val context: Context,
        private val prefs: AppPreferences
) {
    /**
     * Holds the dialog created by the most recent show call so dismiss can close it. It is null
     * until show runs.
     */
    private var dialog: AlertDialog? = null

    companion object {
        fun checkPasswords(chooser: PasswordChooserDialog, one: String, two: String): Boolean {
            return chooser.validateAndSave(one, two)
        }

        fun cancelLock(chooser: PasswordChooserDialog) = chooser.disableLock()
    }

    fun show() {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = layoutInflater.inflate(R.layout.dialog_password, null)
        val pw1 = dialogLayout.findViewById<EditText>(R.id.password)
        val pw2 = dialogLayout.findViewById<EditText>(R.id.password2)

        // The dialog is not cancelable, so it closes only through its buttons. Each call to show
        // builds a new dialog and replaces the stored one.
        dialog = AlertDialog.Builder(context)
                .setView(dialogLayout)
                .setCancelable(false)
                .setPositiveButton(R.string.set, null)
                .setNegativeButton(R.string.cancel, CancelClickListener(this))
                .create()
                .also{ dialog ->
                    dialog.setOnShowListener(DialogShowListener(this, pw1, pw2))
                    dialog.show()
                }
    }

    fun dismiss() = dialog?.dismiss()

    private fun disableLock() {
        prefs.isLocked = false
    }

    private fun enableLock() {
        prefs.isLocked = true
    }

    private fun validateAndSave(one: String, two: String): Boolean {
        // Only the first entry's length is checked, and it is checked before equality. For
        // example, "12" and "12" fail as too short, while "1234" and "1234" are saved and then the
        // lock is enabled.
        if (one.length != 4) {
            Toast.makeText(context, R.string.password_error_length, Toast.LENGTH_LONG).show()
            return false
        }
        if (one != two) {
            Toast.makeText(context, R.string.password_error_same, Toast.LENGTH_LONG).show()
            return false
        }
        prefs.setLockCode(one)
        enableLock()
        return true
    }
}
