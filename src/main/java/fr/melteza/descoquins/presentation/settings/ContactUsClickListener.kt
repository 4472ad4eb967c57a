/*
 * On click, asks the menu activity's lazily provided mail helper to send feedback.
 */
package fr.melteza.descoquins.presentation.settings

import android.view.View

class ContactUsClickListener(private val activity: SettingsMenuActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.mailHelper.get().sendFeedback()
    }
}
