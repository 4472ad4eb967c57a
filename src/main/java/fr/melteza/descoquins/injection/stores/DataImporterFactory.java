/*
 * Builds DataImporter objects from a context provider and a GameRepository provider. Each get()
 * pulls a value from both and creates a new importer. Behind a lazy holder, the importer and its
 * repository are therefore built on first use.
 */
package fr.melteza.descoquins.injection.stores;

import android.content.Context;

import dagger.internal.Factory;
import fr.melteza.descoquins.injection.providers.GameRepository;
import javax.inject.Provider;

public final class DataImporterFactory implements Factory<DataImporter> {
    private final Provider<Context> contextProvider;
    private final Provider<GameRepository> gameRepositoryProvider;

    public DataImporterFactory(Provider<Context> contextProvider, Provider<GameRepository> gameRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
    }

    @Override
    public DataImporter get() {
        return new DataImporter(contextProvider.get(), gameRepositoryProvider.get());
    }

    /**
     * Stores the providers without calling them, so a null provider surfaces only when get() runs.
     */
    public static DataImporterFactory create(Provider<Context> contextProvider, Provider<GameRepository> gameRepositoryProvider) {
        return new DataImporterFactory(contextProvider, gameRepositoryProvider);
    }
}
