package fr.melteza.descoquins.presentation.main

import e.a.c.d_2

class PremiumCheckConsumer<T>(private val presenter: MainPresenter) : d_2<Boolean> {

    /**
     * Import runs only when the emitted value is false.
     */
    override fun accept(premium: Boolean) {
        if (!premium) {
            presenter.viewOf.importData()
        }
    }

}
