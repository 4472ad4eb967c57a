/*
 * Opens the dice settings screen from the settings menu, using an intent that carries no extras.
 */
package fr.melteza.descoquins.presentation.settings

import android.content.Intent
import android.view.View

import fr.melteza.descoquins.presentation.settings_dices.DicesSettingsActivity

class DicesSettingsClickListener(private val activity: SettingsMenuActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, DicesSettingsActivity::class.java))
    }
}
