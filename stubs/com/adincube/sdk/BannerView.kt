// Stand-in for the AdinCube ad SDK, which no registry serves here: its banner view, a plain
// FrameLayout that layouts can inflate. It shows no ad; it only records whether it was loaded.
package com.adincube.sdk

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class BannerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /** True once AdinCube.Banner.load was called on this view, false again after destroy. */
    var isLoaded: Boolean = false
        internal set

    fun destroy() {
        isLoaded = false
    }
}
