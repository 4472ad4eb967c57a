/*
 * Opens the players screen through PlayersActivity.start, with the settings menu activity as the
 * caller.
 */
package fr.melteza.descoquins.presentation.settings

import android.view.View

import fr.melteza.descoquins.presentation.players.PlayersActivity

class PlayersClickListener(private val activity: SettingsMenuActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        PlayersActivity.start(activity)
    }
}
