package fr.melteza.descoquins.di;

public final class StoreFactory implements d.a.b_2<c.d.a.k> {
  private final DatabaseModule module;

  public StoreFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public c.d.a.k get() {
    // No inputs; the result is the c.d.a.k type that DatabaseFactory takes as keyProvider.
    c.d.a.k store = module.createSqlBrite();
    d.a.c_2.a(store, "Cannot return null from a non-@Nullable @Provides method");
    return store;
  }

  public static StoreFactory create(DatabaseModule module) {
    return new StoreFactory(module);
  }
}
