/*
 * Supplies ChargeAdapter objects, which take no dependencies. create always returns one shared
 * factory, held lazily in InstanceHolder. get and newInstance build a new adapter on every call.
 */
package com.pelvivio.smartparking.page.parking;

import dagger.internal.Factory;

public final class ChargeAdapter_Factory implements Factory<ChargeAdapter> {
  @Override
  public ChargeAdapter get() {
    return newInstance();
  }

  public static ChargeAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ChargeAdapter newInstance() {
    return new ChargeAdapter();
  }

  private static final class InstanceHolder {
    private static final ChargeAdapter_Factory INSTANCE = new ChargeAdapter_Factory();
  }
}
