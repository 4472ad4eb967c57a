package fr.melteza.descoquins.presentation.custom_view

import android.content.Context
import android.graphics.Typeface
import java.util.Hashtable
import logging.core.Logger

/**
 * Loads typefaces from assets by name and keeps each success in a Hashtable.
 */
internal object TypefaceCache {

    private val cache = Hashtable<String, Typeface>()

    fun loadTypeface(name: String, context: Context): Typeface? {
        return cache[name] ?: try {
            Typeface.createFromAsset(context.assets, name)
        } catch (e: Exception) {
            Logger.error(e)
            // Returning here skips the cache put, so a failing name is retried on every call.
            return null
        }.also { cache[name] = it }
    }
}
