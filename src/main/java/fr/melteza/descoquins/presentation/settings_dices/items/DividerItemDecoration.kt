/*
 * Draws a divider drawable under each visible child of a RecyclerView, spanning the width between
 * the list's left and right padding.
 */
package fr.melteza.descoquins.presentation.settings_dices.items

import android.content.Context
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fr.melteza.descoquins.R

class DividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * Loaded once per decoration, and the !! makes construction throw if the drawable resolves to
     * null.
     */
    private val divider = ContextCompat.getDrawable(context, R.drawable.line_divider)!!

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight

        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height, but no item offsets reserve room for it.
            val top = child.bottom + params.bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }
}
