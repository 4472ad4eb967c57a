/*
 * RxJava function reporting whether column 0 of the cursor's current row is above zero, so the
 * cursor must already be on a row.
 */
package fr.melteza.descoquins.injection.providers

import android.database.Cursor
import io.reactivex.functions.Function

internal class HasRowsMapper<T, R> : Function<Cursor, Boolean> {
    fun hasRows(cursor: Cursor): Boolean {
        return cursor.getInt(0) > 0
    }

    override fun apply(cursor: Cursor): Boolean {
        return hasRows(cursor)
    }

    companion object {
        @JvmField
        val instance = HasRowsMapper<Any, Any>()
    }
}
