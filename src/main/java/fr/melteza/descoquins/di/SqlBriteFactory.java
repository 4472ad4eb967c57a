package fr.melteza.descoquins.di;

public final class SqlBriteFactory implements dagger.internal.Factory<com.squareup.sqlbrite2.SqlBrite> {
  private final DatabaseModule module;

  public SqlBriteFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public com.squareup.sqlbrite2.SqlBrite get() {
    // No inputs; the result is the com.squareup.sqlbrite2.SqlBrite type that DatabaseFactory takes as sqlBriteProvider.
    com.squareup.sqlbrite2.SqlBrite sqlBrite = module.createSqlBrite();
    dagger.internal.Preconditions.checkNotNull(sqlBrite, "Cannot return null from a non-@Nullable @Provides method");
    return sqlBrite;
  }

  public static SqlBriteFactory create(DatabaseModule module) {
    return new SqlBriteFactory(module);
  }
}
