/*
 * Lists the screen operations GamePresenter calls to drive the game UI; GameActivity implements
 * each one as a view change.
 */
package fr.melteza.descoquins.presentation.game

import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.GameAction
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.ui.MvpView

interface GameView : MvpView {

  fun showPlayer(player: Player)

  fun startStopwatch()

  fun showNextPlayerButton()

  fun showBackground(background: Background)

  fun showSkipStopwatchButton()

  fun showGameAction(gameAction: GameAction)

  fun showNoDiceDialog()

  fun setRethrowVisible(visible: Boolean)

  fun pauseStopwatch()

  fun hideThrowDicesButton()

  fun hideNextPlayerButton()

  fun hideSkipStopwatchButton()

  fun resetActionTexts()

  fun showBannerAd()

  fun showThrowDicesButton()

  fun stopStopwatch()

  /**
   * Both layout methods replace the whole screen, so they come before any other call.
   */
  fun showGameLayout()

  fun showBasicLayout()
}
