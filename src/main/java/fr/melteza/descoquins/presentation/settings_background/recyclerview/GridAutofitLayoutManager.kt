/*
 * Grid layout manager that picks its column count from the available space and a target column
 * width. It computes the count once, at the first layout pass where the view has a non-zero size.
 */
package fr.melteza.descoquins.presentation.settings_background.recyclerview

import android.content.Context
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridAutofitLayoutManager(context: Context, columnWidth: Int) : GridLayoutManager(context, 1) {

  private var columnWidth: Int = columnWidth
  private var needsRecalc = true

  init {
    setColumnWidth(resolveColumnWidth(context, this.columnWidth))
  }

  /**
   * A column width of zero or less falls back to 48dp converted to pixels.
   */
  private fun resolveColumnWidth(context: Context, columnWidth: Int): Int =
    if (columnWidth <= 0) {
      TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48F, context.resources.displayMetrics).toInt()
    }
    else {
      columnWidth
    }

  private fun setColumnWidth(width: Int) {
    if (width > 0 && width != columnWidth) {
      columnWidth = width
      needsRecalc = true
    }
  }

  override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
    // The check waits for a measured size, because width and height are zero before the first
    // measure.
    if (needsRecalc && columnWidth > 0 && width > 0 && height > 0) {
      val availableSpace = if (orientation == RecyclerView.VERTICAL) {
        width - paddingLeft - paddingRight
      }
      else {
        height - paddingTop - paddingBottom
      }

      // Example: a width of 1080 with no padding and a column width of 250 gives 1080 / 250 = 4
      // columns; space narrower than one column still gives 1.
      val spanCount = Math.max(1, availableSpace / columnWidth)

      setSpanCount(spanCount)
      // Nothing sets needsRecalc back to true after init, so later size changes keep this span
      // count.
      needsRecalc = false
    }
    super.onLayoutChildren(recycler, state)
  }

}
