/*
 * Dagger factory for SqlBrite: create() only stores the DatabaseModule, and each get() calls the
 * module's createSqlBrite again and rejects a null result.
 */
package fr.melteza.descoquins.di;

import com.squareup.sqlbrite2.SqlBrite;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SqlBriteFactory implements Factory<SqlBrite> {
  private final DatabaseModule module;

  public SqlBriteFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public SqlBrite get() {
    // No inputs; the result is the SqlBrite type that DatabaseFactory takes as sqlBriteProvider.
    SqlBrite sqlBrite = module.createSqlBrite();
    // A null from createSqlBrite fails here with a NullPointerException carrying this message, so
    // it is never handed on to consumers.
    Preconditions.checkNotNull(sqlBrite, "Cannot return null from a non-@Nullable @Provides method");
    return sqlBrite;
  }

  public static SqlBriteFactory create(DatabaseModule module) {
    return new SqlBriteFactory(module);
  }
}
