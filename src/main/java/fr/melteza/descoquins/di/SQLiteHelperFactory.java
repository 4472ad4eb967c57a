package fr.melteza.descoquins.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import fr.melteza.descoquins.injection.providers.AppPreferences;

public final class SQLiteHelperFactory implements dagger.internal.Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<AppPreferences> prefsProvider;

  public SQLiteHelperFactory(
      DatabaseModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // The helper needs AppPreferences as well as a Context, so both must be available whenever a
    // helper is requested. Each get() calls the module again.
    SQLiteOpenHelper helper = module.createDatabaseHelper(contextProvider.get(), prefsProvider.get());
    dagger.internal.Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static SQLiteHelperFactory create(DatabaseModule module, javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<AppPreferences> prefsProvider) {
    return new SQLiteHelperFactory(module, contextProvider, prefsProvider);
  }
}
