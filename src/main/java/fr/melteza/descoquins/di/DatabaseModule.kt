/*
 * Builds the reactive database stack in order: a SqlBrite instance, a GameDatabaseHelper made from
 * a context and the app preferences, then a BriteDatabase wrapping that helper.
 */
package fr.melteza.descoquins.di

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import com.squareup.sqlbrite2.BriteDatabase
import com.squareup.sqlbrite2.SqlBrite
import io.reactivex.schedulers.Schedulers
import fr.melteza.descoquins.injection.providers.AppPreferences
import fr.melteza.descoquins.injection.providers.GameDatabaseHelper

class DatabaseModule {

    fun createSqlBrite(): SqlBrite {
        return SqlBrite.Builder().build()
    }

    fun createDatabaseHelper(context: Context, prefs: AppPreferences): SQLiteOpenHelper {
        return GameDatabaseHelper(context, prefs)
    }

    fun createDatabase(sqlBrite: SqlBrite, helper: SQLiteOpenHelper): BriteDatabase {
        // Queries run through the wrapper are run on the RxJava IO scheduler.
        return sqlBrite.wrapDatabaseHelper(helper, Schedulers.io())
    }
}
