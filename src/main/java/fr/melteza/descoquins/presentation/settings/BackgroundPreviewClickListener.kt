/*
 * On a click from the settings menu's premium button, opens the background preview screen with
 * BACKGROUND_1 as its extra. It then records a premium click through the activity's analytics
 * tracker, which must already be injected.
 */
package fr.melteza.descoquins.presentation.settings

import android.content.Intent
import android.view.View

import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.presentation.background_preview.BackgroundPreviewActivity

class BackgroundPreviewClickListener(private val activity: SettingsMenuActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, BackgroundPreviewActivity::class.java).putExtra(BackgroundPreviewActivity.extrasKey, Background.BACKGROUND_1))
        activity.analytics.trackPremiumClick()
    }
}
