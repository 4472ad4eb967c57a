/*
 * Dagger factory for GameRepository that keeps a BriteDatabase provider. The constructor and
 * create() only store it, so no database is requested until get() runs.
 */
package fr.melteza.descoquins.injection.providers;

import com.squareup.sqlbrite2.BriteDatabase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Wraps the provider's current value in a new GameRepository on each get().
 */
public final class GameRepositoryFactory implements Factory<GameRepository> {
    private final Provider<BriteDatabase> databaseProvider;

    public GameRepositoryFactory(Provider<BriteDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GameRepository get() {
        // Two get() calls give two repositories, even if the provider hands back one shared
        // database.
        return new GameRepository(databaseProvider.get());
    }

    public static GameRepositoryFactory create(Provider<BriteDatabase> databaseProvider) {
        return new GameRepositoryFactory(databaseProvider);
    }
}
