/*
 * Hands out new Counter objects from one shared, stateless factory instance, so any caller that
 * needs a single Counter must memoize it.
 */
package fr.melteza.descoquins.injection.providers;

import dagger.internal.Factory;

public final class CounterFactory implements Factory<Counter> {
    private static final CounterFactory INSTANCE = new CounterFactory();

    public static CounterFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Counter get() {
        return new Counter();
    }
}
