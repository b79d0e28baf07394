/*
 * Builds MonthlyAdapter objects with the no-argument constructor; get() delegates to newInstance,
 * so each call returns a new adapter.
 */
package com.pelvivio.smartparking.page.monthly;

import dagger.internal.Factory;

public final class MonthlyAdapter_Factory implements Factory<MonthlyAdapter> {
  @Override
  public MonthlyAdapter get() {
    return newInstance();
  }

  public static MonthlyAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonthlyAdapter newInstance() {
    return new MonthlyAdapter();
  }

  /**
   * The nested holder class defers creating the shared stateless factory until create() first
   * reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final MonthlyAdapter_Factory INSTANCE = new MonthlyAdapter_Factory();
  }
}
