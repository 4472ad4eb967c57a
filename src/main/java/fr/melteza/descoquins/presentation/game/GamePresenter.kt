/*
 * Drives one game session for GameView. It applies the chosen theme and background, loads the
 * player list, then cycles through throwing dice, showing the result with an optional stopwatch,
 * and moving to the next player. Players come from the repository or, if that list is empty, from
 * two players stored in preferences. Repository work runs on the io scheduler, and results are
 * delivered on the Android main thread before they touch the view. start() must be called before
 * throwDice or resetRound, since those read the player list it loads.
 */
package fr.melteza.descoquins.presentation.game

import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.injection.providers.GameRepository
import fr.melteza.descoquins.data.exception.MissingDiceException
import fr.melteza.descoquins.model.Background
import fr.melteza.descoquins.model.GameAction
import fr.melteza.descoquins.model.GameTheme
import fr.melteza.descoquins.model.GameType
import fr.melteza.descoquins.model.InAppPurchase
import fr.melteza.descoquins.model.Item
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.ui.BasePresenter

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function3
import io.reactivex.functions.Predicate
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject
import logging.core.Logger

class GamePresenter @Inject constructor(
    private val prefs: AppPreferences,
    private val gameRepository: GameRepository,
    private val inAppPurchase: InAppPurchase)
  : BasePresenter<GameView>() {

  private lateinit var players: List<Player>
  /**
   * Set to -1 before the first pick, so the first turn-taking pick gives (-1 + 1) % size = 0, the
   * first player.
   */
  private var currentPlayerIndex = -1

  /**
   * @return Player who is currently playing
   */
  private fun currentPlayer(): Player {
    return players[currentPlayerIndex]
  }

  /**
   * @return Default players
   */
  private fun defaultPlayers(): List<Player> {
    return listOf(prefs.getPlayer1(), prefs.getPlayer2())
  }

  /**
   * @return Next player who will be playing
   */
  private fun nextPlayer(): Player {
    // Wraps to the start: with 3 players and index 2, (2 + 1) % 3 = 0. In RANDOM mode this is
    // still the list neighbour, not the player picked next.
    return players[(currentPlayerIndex + 1) % players.size]
  }

  private fun applyTheme() {
    when (prefs.gameTheme) {
      GameTheme.DICES -> requireView().showGameLayout()
      GameTheme.SIMPLE -> requireView().showBasicLayout()
    }
  }

  private fun showBackground() {
    val background = Background.forBackgroundId(prefs.backgroundId)
    requireView().showBackground(background)
  }

  private fun loadPlayers() {
    // Takes only the first emission, treats an empty list like no list and falls back to the
    // preference players. defaultPlayers() is read when the chain is built, not when it runs. On
    // error the list stays unset.
    val disposable = gameRepository.observePlayers()
        .firstElement()
        .filter(Predicate<List<Player>> { !it.isEmpty() })
        .defaultIfEmpty(defaultPlayers())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<List<Player>> { loadedPlayers ->
          players = loadedPlayers
          pickNextPlayer()
        }, Consumer<Throwable> { throwable ->
          Logger.error(throwable)
        })

    addDisposable(disposable)
  }

  private fun pickNextPlayer() {
    currentPlayerIndex = when (prefs.gameType) {
      GameType.TAKING_TURN -> (currentPlayerIndex + 1) % players.size
      // Math.random() is in [0, 1), so with 3 players 0.99 * 3 = 2.97 becomes 2. The same player
      // may be drawn twice in a row.
      GameType.RANDOM -> (Math.random() * players.size).toInt()
    }

    requireView().showPlayer(currentPlayer())
  }

  fun start() {
    applyTheme()
    showBackground()
    loadPlayers()

    if (prefs.gameTheme === GameTheme.SIMPLE && !inAppPurchase.isPremium) {
      requireView().showBannerAd()
    }
  }

  fun resetRound() {
    pickNextPlayer()
    requireView().hideSkipStopwatchButton()
    requireView().stopStopwatch()
    requireView().hideNextPlayerButton()
    requireView().resetActionTexts()
    requireView().showThrowDicesButton()
  }

  fun restartTurn() {
    requireView().setRethrowVisible(false)
    requireView().pauseStopwatch()
    resetRound()
  }

  fun throwDice() {
    // All three dice use the gender of nextPlayer(). zip waits for all three, and an exception
    // thrown by buildGameAction reaches the error consumer the same way a repository error does.
    val disposable = Single.zip(
        gameRepository.randomActionItem(nextPlayer().gender),
        gameRepository.randomBodyPartItem(nextPlayer().gender),
        gameRepository.randomBonusItem(nextPlayer().gender),
        Function3<Item, Item, Item, GameAction> { action, bodyPart, bonus -> buildGameAction(action, bodyPart, bonus) })
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(Consumer<GameAction> { gameAction -> renderGameAction(gameAction) }, Consumer<Throwable> { throwable ->
          if (throwable is MissingDiceException) {
            requireView().showNoDiceDialog()
          } else {
            Logger.error(throwable)
          }
        })

    addDisposable(disposable)
  }

  /**
   * Builds gameAction from action, body part and bonus items.
   *
   * @param action   Player's action
   * @param bodyPart Player's action body part
   * @param bonus    Player's action bonus
   * @throws MissingDiceException When the action or the body part is [Item.EMPTY]. That means that there is no dice
   */
  private fun buildGameAction(action: Item, bodyPart: Item, bonus: Item): GameAction {
    if (action == Item.EMPTY || bodyPart == Item.EMPTY) {
      throw MissingDiceException()
    }
    val bonusText = if (bonus == Item.EMPTY) null else bonus.text
    return GameAction(action.text, bodyPart.text, bonusText)
  }

  private fun renderGameAction(gameAction: GameAction) {
    requireView().showGameAction(gameAction)
    requireView().hideThrowDicesButton()
    requireView().setRethrowVisible(true)

    // With the stopwatch on, the turn ends when the timer finishes or the skip button is pressed;
    // otherwise the next player button ends it.
    if (prefs.isStopwatchEnabled) {
      requireView().startStopwatch()
      requireView().showSkipStopwatchButton()
    } else {
      requireView().showNextPlayerButton()
    }
  }
}
