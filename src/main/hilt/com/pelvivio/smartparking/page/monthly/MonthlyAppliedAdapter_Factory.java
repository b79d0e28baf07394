/*
 * Builds MonthlyAppliedAdapter objects with the no-argument constructor; get() goes through
 * newInstance, so every call yields a new adapter.
 */
package com.pelvivio.smartparking.page.monthly;

import dagger.internal.Factory;

public final class MonthlyAppliedAdapter_Factory implements Factory<MonthlyAppliedAdapter> {
  @Override
  public MonthlyAppliedAdapter get() {
    return newInstance();
  }

  public static MonthlyAppliedAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MonthlyAppliedAdapter newInstance() {
    return new MonthlyAppliedAdapter();
  }

  /**
   * The holder's static initializer creates the single stateless factory that every create() call
   * returns.
   */
  private static final class InstanceHolder {
    private static final MonthlyAppliedAdapter_Factory INSTANCE = new MonthlyAppliedAdapter_Factory();
  }
}
