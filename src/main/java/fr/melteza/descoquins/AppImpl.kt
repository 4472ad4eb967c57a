/*
 * Supplies the startup hooks: starts Fabric with Crashlytics and routes logging through a
 * crash-reporting tree.
 */
package fr.melteza.descoquins

import com.crashlytics.android.Crashlytics
import io.fabric.sdk.android.Fabric
import logging.core.Logger

class AppImpl : ComponentApp() {

    override fun plantLogTree() {
        Logger.plant(CrashReportingTree())
    }

    override fun initFabric() {
        Fabric.with(this, Crashlytics())
    }

}
