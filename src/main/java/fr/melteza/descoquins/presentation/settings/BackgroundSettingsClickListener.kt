/*
 * Opens the background settings screen from the settings menu, using an intent that carries no
 * extras.
 */
package fr.melteza.descoquins.presentation.settings

import android.content.Intent
import android.view.View

import fr.melteza.descoquins.presentation.settings_background.SettingsBackgroundActivity

class BackgroundSettingsClickListener(private val activity: SettingsMenuActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, SettingsBackgroundActivity::class.java))
    }
}
