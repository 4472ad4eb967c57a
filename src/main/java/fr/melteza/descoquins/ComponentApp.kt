/*
 * Base application that, on creation, runs the subclass hooks for Fabric and logging, builds the
 * dependency component from ServicesModule, and sets the AdinCube app key.
 */
package fr.melteza.descoquins

import androidx.multidex.MultiDexApplication
import com.adincube.sdk.AdinCube
import fr.melteza.descoquins.injection.component.ApplicationComponent
import fr.melteza.descoquins.injection.component.AppComponentImpl
import fr.melteza.descoquins.di.ServicesModule

abstract class ComponentApp : MultiDexApplication() {

    lateinit var component: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        // Fabric starts before the log tree is planted, so crash-reporting logs find Crashlytics
        // ready.
        initFabric()
        plantLogTree()
        component = AppComponentImpl.builder()
                .appModule(ServicesModule(this))
                .build()


        AdinCube.setAppKey("YOUR_ADINCUBE_APP_KEY")
    }

    protected abstract fun plantLogTree()

    protected abstract fun initFabric()
}
