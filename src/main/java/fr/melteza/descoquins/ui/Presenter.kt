/*
 * Empty interface typing a presenter by its MvpView kind.
 */
package fr.melteza.descoquins.ui

interface Presenter<V: MvpView> {
}
