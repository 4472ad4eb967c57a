/*
 * Supplies InAppPurchase objects through their no-argument constructor.
 */
package fr.melteza.descoquins.model;

import dagger.internal.Factory;

public final class InAppPurchase_Factory implements Factory<InAppPurchase> {
  /**
   * create() always returns this one stateless factory, yet each get() still builds a new
   * InAppPurchase.
   */
  private static final InAppPurchase_Factory INSTANCE = new InAppPurchase_Factory();

  @Override
  public InAppPurchase get() {
    return new InAppPurchase();
  }

  public static InAppPurchase_Factory create() {
    return INSTANCE;
  }
}
