/*
 * Opens the game screen on click, then gives the ad manager a chance to show an interstitial.
 */
package fr.melteza.descoquins.presentation.main

import android.content.Intent
import android.view.View
import fr.melteza.descoquins.presentation.game.GameActivity

class PlayClickListener(private val activity: MainActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, GameActivity::class.java))
        activity.adManager.maybeShowInterstitial()
    }

}
