package fr.melteza.descoquins.model;

import d.a.b_2;

public final class InAppPurchase_Factory implements b_2<InAppPurchase> {
  /**
   * One stateless factory is shared, but get() still returns a new InAppPurchase on each call.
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
