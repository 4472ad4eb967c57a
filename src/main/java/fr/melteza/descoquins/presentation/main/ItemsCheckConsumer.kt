/*
 * Receives the item-presence flag from the presenter's item check and asks the view to import data
 * when no items exist.
 */
package fr.melteza.descoquins.presentation.main

import fr.melteza.descoquins.presentation.main.MainPresenter.Companion.viewOf
import io.reactivex.functions.Consumer

class ItemsCheckConsumer(private val presenter: MainPresenter) : Consumer<Boolean> {

    override fun accept(hasItems: Boolean) {
        if (!hasItems) {
            presenter.viewOf.importData()
        }
    }

}
