/*
 * Presenter for the main screen. start subscribes to the repository's item check and hands the
 * result to ItemsCheckConsumer. It then shows the password dialog when preferences mark the app as
 * locked.
 */
package fr.melteza.descoquins.presentation.main

import io.reactivex.android.schedulers.AndroidSchedulers
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.injection.providers.GameRepository
import fr.melteza.descoquins.ui.BasePresenter

class MainPresenter(
        private val gameRepository: GameRepository,
        private val prefs: AppPreferences
) : BasePresenter<MainView>() {

    fun start() {
        addDisposable(gameRepository
                .countItems()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ItemsCheckConsumer(this)))
        showPasswordIfLocked()
    }

    private fun showPasswordIfLocked() = when (prefs.isLocked) {
        true -> viewOf.showPasswordDialog()
        else -> Unit
    }

    companion object {
        /**
         * This throws NullPointerException whenever secondaryView is null.
         */
        val MainPresenter.viewOf: MainView
            get() = secondaryView!!
    }

}
