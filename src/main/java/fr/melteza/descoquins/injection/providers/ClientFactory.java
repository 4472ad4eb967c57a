package fr.melteza.descoquins.injection.providers;

/**
 * Wraps the provider's current value in a new GameRepository on each get().
 */
public final class ClientFactory implements dagger.internal.Factory<GameRepository> {
    private final javax.inject.Provider<com.squareup.sqlbrite2.BriteDatabase> clientProvider;

    public ClientFactory(javax.inject.Provider<com.squareup.sqlbrite2.BriteDatabase> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public GameRepository get() {
        return new GameRepository(clientProvider.get());
    }

    public static ClientFactory create(javax.inject.Provider<com.squareup.sqlbrite2.BriteDatabase> clientProvider) {
        return new ClientFactory(clientProvider);
    }
}
