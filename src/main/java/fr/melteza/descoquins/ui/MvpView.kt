/*
 * Marker type for views that presenters attach to.
 */
package fr.melteza.descoquins.ui

interface MvpView
