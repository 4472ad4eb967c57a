// Stand-in for Anko (org.jetbrains.anko), which no registry serves here: alert, which builds an
// android.app.AlertDialog through a small builder.
package org.jetbrains.anko

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

/**
 * Builds an android.app.AlertDialog: alert sets the title and message, then runs init, and show()
 * displays it. Unlike Anko, title and init have no defaults here.
 */
class AlertBuilder(val ctx: Context) {
    internal val builder = AlertDialog.Builder(ctx)

    var isCancelable: Boolean = true
        set(value) {
            field = value
            builder.setCancelable(value)
        }

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setPositiveButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun positiveButton(buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit) {
        positiveButton(ctx.getString(buttonTextResource), onClicked)
    }

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit) {
        builder.setNegativeButton(buttonText) { dialog, _ -> onClicked(dialog) }
    }

    fun show(): AlertDialog = builder.show()
}

fun Context.alert(message: CharSequence, title: CharSequence?, init: AlertBuilder.() -> Unit): AlertBuilder {
    return AlertBuilder(this).apply {
        if (title != null) builder.setTitle(title)
        builder.setMessage(message)
        init()
    }
}

fun Context.alert(message: Int, title: Int?, init: AlertBuilder.() -> Unit): AlertBuilder {
    return alert(getString(message), title?.let { getString(it) }, init)
}
