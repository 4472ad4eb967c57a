/*
 * Opens the settings screen on click, then gives the ad manager a chance to show an interstitial,
 * as the play button does.
 */
package fr.melteza.descoquins.presentation.main

import android.content.Intent
import android.view.View
import fr.melteza.descoquins.presentation.settings.SettingsMenuActivity

class SettingsClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, SettingsMenuActivity::class.java))
        activity.adManager.maybeShowInterstitial()
    }

}
