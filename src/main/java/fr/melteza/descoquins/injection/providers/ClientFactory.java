package fr.melteza.descoquins.injection.providers;

/**
 * Wraps the provider's current value in a new GameRepository on each get().
 */
public final class ClientFactory implements d.a.b_2<GameRepository> {
    private final f.a.a_2<c.d.a.d_2> clientProvider;

    public ClientFactory(f.a.a_2<c.d.a.d_2> clientProvider) {
        this.clientProvider = clientProvider;
    }

    @Override
    public GameRepository get() {
        return new GameRepository(clientProvider.get());
    }

    public static ClientFactory create(f.a.a_2<c.d.a.d_2> clientProvider) {
        return new ClientFactory(clientProvider);
    }
}
