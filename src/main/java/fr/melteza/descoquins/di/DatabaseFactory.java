package fr.melteza.descoquins.di;

import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseFactory implements dagger.internal.Factory<com.squareup.sqlbrite2.BriteDatabase> {
  private final DatabaseModule module;

  private final javax.inject.Provider<com.squareup.sqlbrite2.SqlBrite> sqlBriteProvider;

  private final javax.inject.Provider<SQLiteOpenHelper> helperProvider;

  public DatabaseFactory(DatabaseModule module, javax.inject.Provider<com.squareup.sqlbrite2.SqlBrite> sqlBriteProvider,
      javax.inject.Provider<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.sqlBriteProvider = sqlBriteProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public com.squareup.sqlbrite2.BriteDatabase get() {
    // Both providers are resolved on every get(), SqlBrite first, then helper. These types match what
    // SqlBriteFactory and SQLiteHelperFactory supply.
    com.squareup.sqlbrite2.BriteDatabase database = module.createDatabase(sqlBriteProvider.get(), helperProvider.get());
    dagger.internal.Preconditions.checkNotNull(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }

  public static DatabaseFactory create(DatabaseModule module,
      javax.inject.Provider<com.squareup.sqlbrite2.SqlBrite> sqlBriteProvider, javax.inject.Provider<SQLiteOpenHelper> helperProvider) {
    return new DatabaseFactory(module, sqlBriteProvider, helperProvider);
  }
}
