/*
 * Opens the user's mail app with a feedback email prefilled from string resources. The body lists
 * the device's SDK level, OS release, a fixed app version string, model and locale. If no app can
 * handle the mailto link, the user sees a toast instead.
 */
package fr.melteza.descoquins.injection.stores

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.widget.Toast
import fr.melteza.descoquins.R
import java.util.Locale

class MailHelper(private val context: Context) {

    /**
     * The arguments fill the placeholders of mail_helper_message in this order.
     */
    private fun buildMessage(): String =
        context.getString(
            R.string.mail_helper_message,
            Build.VERSION.SDK_INT,
            Build.VERSION.RELEASE,
            "2.1.20",
            Build.MODEL,
            Locale.getDefault().toString()
        )

    fun sendFeedback() =
        openMailApp(
            context.getString(R.string.mail_helper_email),
            context.getString(R.string.mail_helper_subject),
            buildMessage()
        )


    private fun openMailApp(mail: String, subject: String, message: String) {
        // Subject and body are URI-encoded so spaces and characters such as & or ? do not break
        // the mailto query.
        val uri = "mailto:$mail?subject=${Uri.encode(subject)}&body=${Uri.encode(message)}"
        try {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            )
        } catch (error: ActivityNotFoundException) {
            Toast
                .makeText(context, R.string.mail_helper_error, Toast.LENGTH_LONG)
                .apply {
                    show()
                }
        }
    }
}
