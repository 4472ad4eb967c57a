package fr.melteza.descoquins.di;

import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseFactory implements d.a.b_2<c.d.a.d_2> {
  private final DatabaseModule module;

  private final f.a.a_2<c.d.a.k> keyProvider;

  private final f.a.a_2<SQLiteOpenHelper> helperProvider;

  public DatabaseFactory(DatabaseModule module, f.a.a_2<c.d.a.k> keyProvider,
      f.a.a_2<SQLiteOpenHelper> helperProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public c.d.a.d_2 get() {
    // Both providers are resolved on every get(), key first, then helper. These types match what
    // StoreFactory and SQLiteHelperFactory supply.
    c.d.a.d_2 database = module.createDatabase(keyProvider.get(), helperProvider.get());
    d.a.c_2.a(database, "Cannot return null from a non-@Nullable @Provides method");
    return database;
  }

  public static DatabaseFactory create(DatabaseModule module,
      f.a.a_2<c.d.a.k> keyProvider, f.a.a_2<SQLiteOpenHelper> helperProvider) {
    return new DatabaseFactory(module, keyProvider, helperProvider);
  }
}
