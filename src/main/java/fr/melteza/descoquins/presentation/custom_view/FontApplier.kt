/*
 * Reads a font name from a view's CustomFont attribute and sets the matching cached typeface on a
 * TextView, leaving the current typeface when the name is absent or fails to load.
 */
package fr.melteza.descoquins.presentation.custom_view

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import fr.melteza.descoquins.R

object FontApplier {

fun applyFont(textview: TextView, context: Context, attrs: AttributeSet) {
    val a = context.obtainStyledAttributes(attrs, R.styleable.CustomFont)
    setFont(textview, a.getString(0), context)
    a.recycle()
}

fun setFont(textview: TextView, fontName: String?, context: Context) {
    if (fontName == null)
        return

    val typeface = TypefaceCache.loadTypeface(fontName, context)
    if (typeface != null)
        textview.typeface = typeface
}
}
