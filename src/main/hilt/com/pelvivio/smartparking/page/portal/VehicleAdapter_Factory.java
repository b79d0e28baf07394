/*
 * Supplies VehicleAdapter objects, which take no dependencies. create always returns one shared
 * factory, held lazily in InstanceHolder. get and newInstance build a new adapter on every call.
 */
package com.pelvivio.smartparking.page.portal;

import dagger.internal.Factory;

public final class VehicleAdapter_Factory implements Factory<VehicleAdapter> {
  @Override
  public VehicleAdapter get() {
    return newInstance();
  }

  public static VehicleAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleAdapter newInstance() {
    return new VehicleAdapter();
  }

  private static final class InstanceHolder {
    private static final VehicleAdapter_Factory INSTANCE = new VehicleAdapter_Factory();
  }
}
