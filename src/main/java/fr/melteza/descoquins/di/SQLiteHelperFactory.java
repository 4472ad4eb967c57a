package fr.melteza.descoquins.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import fr.melteza.descoquins.injection.providers.AppPreferences;

public final class SQLiteHelperFactory implements d.a.b_2<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final f.a.a_2<Context> contextProvider;

  private final f.a.a_2<AppPreferences> dataProvider;

  public SQLiteHelperFactory(
      DatabaseModule module,
      f.a.a_2<Context> contextProvider,
      f.a.a_2<AppPreferences> dataProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.dataProvider = dataProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // The helper needs AppPreferences as well as a Context, so both must be available whenever a
    // helper is requested. Each get() calls the module again.
    SQLiteOpenHelper helper = module.createDatabaseHelper(contextProvider.get(), dataProvider.get());
    d.a.c_2.a(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static SQLiteHelperFactory create(DatabaseModule module, f.a.a_2<Context> contextProvider,
      f.a.a_2<AppPreferences> dataProvider) {
    return new SQLiteHelperFactory(module, contextProvider, dataProvider);
  }
}
