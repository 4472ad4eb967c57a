/*
 * Callbacks the presenter uses to show the game type, the players and input errors, and to close
 * the player dialog.
 */
package fr.melteza.descoquins.presentation.players

import fr.melteza.descoquins.model.GameType
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.ui.MvpView

interface PlayersView : MvpView {

  fun showGameType(gameType: GameType)

  fun showPlayers(players: List<Player>)

  fun dismissDialog()

  fun showGenderError()

  fun showNameError()
}
