/*
 * Creates the SQLiteOpenHelper that DatabaseFactory consumes by giving a Context and
 * AppPreferences, both taken from providers, to DatabaseModule.createDatabaseHelper, and rejects a
 * null helper.
 */
package fr.melteza.descoquins.di;

import android.content.Context;
import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import fr.melteza.descoquins.injection.providers.AppPreferences;
import javax.inject.Provider;

public final class SQLiteHelperFactory implements Factory<SQLiteOpenHelper> {
  private final DatabaseModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AppPreferences> prefsProvider;

  public SQLiteHelperFactory(
      DatabaseModule module,
      Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public SQLiteOpenHelper get() {
    // Context is resolved before AppPreferences. Each get() resolves both again and calls the
    // module again, so whether helpers are shared depends on how this factory is wrapped.
    SQLiteOpenHelper helper = module.createDatabaseHelper(contextProvider.get(), prefsProvider.get());
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }

  public static SQLiteHelperFactory create(DatabaseModule module, Provider<Context> contextProvider,
      Provider<AppPreferences> prefsProvider) {
    return new SQLiteHelperFactory(module, contextProvider, prefsProvider);
  }
}
