// Stand-in for Fabric, which no registry serves here: it keeps the application context and the kits
// it was started with, so a kit can tell whether it was set up.
package io.fabric.sdk.android

import android.content.Context

class Fabric private constructor(val context: Context, val kits: List<Kit>) {

    companion object {
        @Volatile
        private var singleton: Fabric? = null

        /** Starts Fabric with these kits; a later call (a new application) replaces the earlier one. */
        @JvmStatic
        fun with(context: Context, vararg kits: Kit): Fabric {
            val fabric = Fabric(context.applicationContext ?: context, kits.toList())
            singleton = fabric
            return fabric
        }

        /** True once a kit of this class was passed to with(). */
        internal fun isInitialized(kitClass: Class<out Kit>): Boolean =
                singleton?.kits?.any { kitClass.isInstance(it) } ?: false
    }
}
