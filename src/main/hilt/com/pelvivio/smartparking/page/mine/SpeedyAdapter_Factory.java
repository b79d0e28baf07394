/*
 * Supplies SpeedyAdapter instances for Dagger through a stateless factory. The one shared factory
 * sits in a lazy holder, and each get constructs a new adapter.
 */
package com.pelvivio.smartparking.page.mine;

import dagger.internal.Factory;

public final class SpeedyAdapter_Factory implements Factory<SpeedyAdapter> {
  @Override
  public SpeedyAdapter get() {
    return newInstance();
  }

  public static SpeedyAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeedyAdapter newInstance() {
    return new SpeedyAdapter();
  }

  private static final class InstanceHolder {
    private static final SpeedyAdapter_Factory INSTANCE = new SpeedyAdapter_Factory();
  }
}
