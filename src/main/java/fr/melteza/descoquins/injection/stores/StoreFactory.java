package fr.melteza.descoquins.injection.stores;

import android.content.Context;

import fr.melteza.descoquins.injection.providers.GameRepository;

/**
 * Each get() pulls a context and a repository, then builds a new DataImporter from them.
 */
public final class StoreFactory implements d.a.b_2<DataImporter> {
    private final f.a.a_2<Context> contextProvider;
    private final f.a.a_2<GameRepository> gameRepositoryProvider;

    public StoreFactory(f.a.a_2<Context> contextProvider, f.a.a_2<GameRepository> gameRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
    }

    @Override
    public DataImporter get() {
        // The context is fetched before the repository because arguments are evaluated left to
        // right.
        return new DataImporter(contextProvider.get(), gameRepositoryProvider.get());
    }

    /**
     * Only stores the providers; nothing is resolved until get() runs.
     */
    public static StoreFactory create(f.a.a_2<Context> contextProvider, f.a.a_2<GameRepository> gameRepositoryProvider) {
        return new StoreFactory(contextProvider, gameRepositoryProvider);
    }
}
