/*
 * Supplies app-wide services from the application object: the app as Context, default
 * SharedPreferences for a given context, and the Firebase Analytics and Remote Config instances.
 */
package fr.melteza.descoquins.di

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import fr.melteza.descoquins.ComponentApp

class ServicesModule(private val app: ComponentApp) {

    fun getContext(): Context {
        return app
    }

    fun getSharedPreferences(context: Context): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(context)
    }

    fun getFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }

    /**
     * Shared instance, so no context is needed here.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig {
        return FirebaseRemoteConfig.getInstance()
    }
}
