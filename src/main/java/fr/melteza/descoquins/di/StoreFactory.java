package fr.melteza.descoquins.di;

public final class StoreFactory implements dagger.internal.Factory<com.squareup.sqlbrite2.SqlBrite> {
  private final DatabaseModule module;

  public StoreFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public com.squareup.sqlbrite2.SqlBrite get() {
    // No inputs; the result is the com.squareup.sqlbrite2.SqlBrite type that DatabaseFactory takes as keyProvider.
    com.squareup.sqlbrite2.SqlBrite store = module.createSqlBrite();
    dagger.internal.Preconditions.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  public static StoreFactory create(DatabaseModule module) {
    return new StoreFactory(module);
  }
}
