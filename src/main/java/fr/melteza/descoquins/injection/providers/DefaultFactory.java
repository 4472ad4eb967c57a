package fr.melteza.descoquins.injection.providers;

/**
 * Shared stateless factory: one instance serves every caller, and each get() makes a fresh
 * Counter.
 */
public final class DefaultFactory implements dagger.internal.Factory<Counter> {
    private static final DefaultFactory INSTANCE = new DefaultFactory();

    public static DefaultFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Counter get() {
        return new Counter();
    }
}
