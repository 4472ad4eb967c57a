/*
 * A platform Button that, when inflated with attributes, sets the font named by its CustomFont
 * attribute through FontApplier; the context-only constructor keeps the default typeface.
 */
package fr.melteza.descoquins.presentation.custom_view

import android.content.Context
import android.util.AttributeSet

class CustomFontButton : android.widget.Button {
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        FontApplier.applyFont(this, context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        FontApplier.applyFont(this, context, attrs)
    }

    constructor(context: Context) : super(context)
}
