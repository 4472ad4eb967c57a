/*
 * Connects PlayersView to the game repository and app preferences. The game type is read and
 * written synchronously in prefs. Players are observed and saved on the io scheduler, and the
 * results are delivered on the main thread. Subscriptions are added to the BasePresenter
 * disposables, and callbacks use requireView, so a view must be attached when they fire.
 */
package fr.melteza.descoquins.presentation.players

import android.text.TextUtils
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.injection.providers.GameRepository
import fr.melteza.descoquins.model.GameType
import fr.melteza.descoquins.model.Player
import fr.melteza.descoquins.rx.plusAssign
import fr.melteza.descoquins.ui.BasePresenter
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import logging.core.Logger

class PlayersPresenter @Inject constructor(
        private val gameRepository: GameRepository,
        private val prefs: AppPreferences
) : BasePresenter<PlayersView>() {

  fun restoreGameType() {
    requireView().showGameType(prefs.gameType)
  }

  fun loadPlayers() {
    // Each list that observePlayers emits is pushed to showPlayers. Errors are only logged.
    disposables += gameRepository.run {
      observePlayers()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ requireView().showPlayers(it) }, { Logger.error(it) })
    }
  }

  fun saveGameType(gameType: GameType) {
    prefs.gameType = gameType
  }

  fun submitPlayer(player: Player?, playerName: String, isMale: Boolean, isFemale: Boolean) {
    val name = playerName.trim()
    // The name is trimmed first, so "  " counts as empty. The name error is checked before the
    // gender error, so a blank name with no gender shows only the name error.
    when {
      TextUtils.isEmpty(name) -> {
        requireView().showNameError()
      }
      !isMale && !isFemale -> {
        requireView().showGenderError()
      }
      else -> {
        disposables += Completable.fromCallable {
          // If both flags are true, MALE wins.
          val gender = if (isMale) Player.Gender.MALE else Player.Gender.FEMALE

          if (player == null) { // Insert new player
            gameRepository.insertPlayer(Player(name, gender))
          } else { // Update existing player
            // copy keeps every other property of the existing player and replaces only the name
            // and gender.
            gameRepository.updatePlayer(player.copy(name = name, gender = gender))
          }
        }
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe {
            // The dialog closes only after the write completes.
            requireView().dismissDialog()
          }
      }
    }
  }

  fun removePlayer(player: Player) {
    // Unlike insert and update, this runs on the caller's thread with no scheduler, which is the
    // main thread when it comes from the activity's delete callback.
    gameRepository.deletePlayer(player)
  }
}
