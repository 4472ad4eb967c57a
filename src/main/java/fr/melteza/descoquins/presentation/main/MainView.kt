/*
 * Callbacks the main presenter makes: import data and show the password lock.
 */
package fr.melteza.descoquins.presentation.main

import fr.melteza.descoquins.ui.MvpView

interface MainView : MvpView {

    fun importData()

    fun showPasswordDialog()

}
