package fr.melteza.descoquins.presentation.settings

import android.view.View
import fr.melteza.descoquins.presentation.custom_view.UpdateChecker

class RateUsClickListener(private val activity: SettingsMenuActivity) : View.OnClickListener {

    /**
     * Opens this app's store page the way UpdateChecker opens it, and records the click.
     */
    override fun onClick(v: View?) {
        UpdateChecker(activity).openStore()
        activity.analytics.trackRateAppSettingsClick()
    }
}
