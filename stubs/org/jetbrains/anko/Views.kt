// Stand-in for Anko (org.jetbrains.anko), which no registry serves here: find and the view
// properties backgroundDrawable and textColor.
package org.jetbrains.anko

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> Activity.find(id: Int): T = findViewById<View>(id) as T

var View.backgroundDrawable: Drawable?
    get() = background
    set(value) {
        background = value
    }

var TextView.textColor: Int
    get() = currentTextColor
    set(value) {
        setTextColor(value)
    }
