package fr.melteza.descoquins

import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric

/**
 * Supplies the two hooks that ComponentApp.onCreate calls before it builds the component.
 */
class AppImpl : ComponentApp() {

    override fun plantLogTree() {
        logging.core.Logger.plant(CrashReportingTree())
    }

    override fun initFabric() {
        Fabric.with(this, Crashlytics())
    }

}
