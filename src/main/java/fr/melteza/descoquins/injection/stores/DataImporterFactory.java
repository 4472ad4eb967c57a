package fr.melteza.descoquins.injection.stores;

import android.content.Context;

import fr.melteza.descoquins.injection.providers.GameRepository;

/**
 * Each get() pulls a context and a repository, then builds a new DataImporter from them.
 */
public final class DataImporterFactory implements dagger.internal.Factory<DataImporter> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<GameRepository> gameRepositoryProvider;

    public DataImporterFactory(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GameRepository> gameRepositoryProvider) {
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
    public static DataImporterFactory create(javax.inject.Provider<Context> contextProvider, javax.inject.Provider<GameRepository> gameRepositoryProvider) {
        return new DataImporterFactory(contextProvider, gameRepositoryProvider);
    }
}
