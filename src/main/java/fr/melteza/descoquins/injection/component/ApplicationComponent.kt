/*
 * Top-level component: it creates an ActivityComponent from an ActivityModule and injects
 * PasswordDialog directly.
 */
package fr.melteza.descoquins.injection.component

import fr.melteza.descoquins.di.ActivityModule
import fr.melteza.descoquins.presentation.main.PasswordDialog

interface ApplicationComponent {

    fun createActivityComponent(activityModule: ActivityModule): ActivityComponent

    fun inject(passwordDialog: PasswordDialog)
}
