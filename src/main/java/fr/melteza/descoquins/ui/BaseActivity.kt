/*
 * Base for the app's activities: it forces portrait orientation on create and lazily builds one
 * activity component per activity instance from the application's component.
 */
package fr.melteza.descoquins.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import fr.melteza.descoquins.ComponentApp
import fr.melteza.descoquins.injection.component.ActivityComponent
import fr.melteza.descoquins.di.ActivityModule

abstract class BaseActivity: AppCompatActivity() {

    companion object {
        /**
         * Runs once when the class loads, enabling vector drawables from resources for every
         * subclass.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }
    }

    private var activityComponent: ActivityComponent? = null

    /**
     * Created on first access and reused afterwards; the application must be a ComponentApp,
     * otherwise the cast throws.
     */
    val appComponent: ActivityComponent get() {
        if (activityComponent == null) {
            activityComponent = (application as ComponentApp).component.createActivityComponent(ActivityModule(this))
        }
        return activityComponent!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
}
