/*
 * Assembles a sqlbrite BriteDatabase by handing a SqlBrite instance and a SQLiteOpenHelper, both
 * taken from providers, to DatabaseModule.createDatabase. Nothing here caches the database: each
 * get() calls the module again, so sharing one database depends on how this factory is wrapped.
 */
package fr.melteza.descoquins.di;

import android.database.sqlite.SQLiteOpenHelper;
import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqlbrite2.SqlBrite;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DatabaseFactory implements Factory<BriteDatabase> {
  private final DatabaseModule module;

  private final Provider<SqlBrite> sqlBriteProvider;

  private final Provider<SQLiteOpenHelper> helperProvider;

  public DatabaseFactory(DatabaseModule module, Provider<SqlBrite> sqlBriteProvider,
      Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public BriteDatabase get() {
    // Both providers are resolved on every get(), SqlBrite first, then helper. These types match what
    // SqlBriteFactory and SQLiteHelperFactory supply.
    BriteDatabase database = module.createDatabase(sqlBriteProvider.get(), helperProvider.get());
    // A null database from the module throws NullPointerException here, before any consumer sees
    // it.
    Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }

  /**
   * Constructor shortcut; the providers stay unresolved until get().
   */
  public static DatabaseFactory create(DatabaseModule module,
      Provider<SqlBrite> sqlBriteProvider, Provider<SQLiteOpenHelper> helperProvider) {
    return new DatabaseFactory(module, sqlBriteProvider, helperProvider);
  }
}
