package fr.melteza.descoquins.presentation.main

import fr.melteza.descoquins.presentation.main.MainPresenter.Companion.viewOf
import io.reactivex.functions.Consumer

class PremiumCheckConsumer<T>(private val presenter: MainPresenter) : Consumer<Boolean> {

    /**
     * Import runs only when the emitted value is false.
     */
    override fun accept(premium: Boolean) {
        if (!premium) {
            presenter.viewOf.importData()
        }
    }

}
