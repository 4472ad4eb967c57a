package fr.melteza.descoquins.injection.providers;

/**
 * Wraps the provider's current value in a new GameRepository on each get().
 */
public final class GameRepositoryFactory implements dagger.internal.Factory<GameRepository> {
    private final javax.inject.Provider<com.squareup.sqlbrite2.BriteDatabase> databaseProvider;

    public GameRepositoryFactory(javax.inject.Provider<com.squareup.sqlbrite2.BriteDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public GameRepository get() {
        return new GameRepository(databaseProvider.get());
    }

    public static GameRepositoryFactory create(javax.inject.Provider<com.squareup.sqlbrite2.BriteDatabase> databaseProvider) {
        return new GameRepositoryFactory(databaseProvider);
    }
}
