package fr.melteza.descoquins

import com.adincube.sdk.b_2
import fr.melteza.descoquins.injection.component.ApplicationComponent
import fr.melteza.descoquins.di.component.DaggerApplicationComponent
import fr.melteza.descoquins.di.ServicesModule

abstract class ComponentApp : b.o.b_2() {

    /**
     * This is set in onCreate. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var component: ApplicationComponent

    override fun onCreate() {
        super.onCreate()
        // Fabric is set up before the tree is planted, because the tree forwards errors to
        // Crashlytics.
        initFabric()
        plantLogTree()
        component = DaggerApplicationComponent.builder()
                .servicesModule(ServicesModule(this))
                .build()


        b_2.a("YOUR_ADINCUBE_APP_KEY")
    }

    protected abstract fun plantLogTree()

    protected abstract fun initFabric()
}
