/*
 * Opens SettingsActivity on the OTHER page through the menu activity's static openSettingPage
 * helper.
 */
package fr.melteza.descoquins.presentation.settings

import android.view.View

import fr.melteza.descoquins.model.SettingPage

class OtherSettingsClickListener(private val activity: SettingsMenuActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        SettingsMenuActivity.openSettingPage(activity, SettingPage.OTHER)
    }
}
