/*
 * Creates VehicleAdapter objects with their no-argument constructor. create always hands back one
 * shared factory, yet each get returns a new adapter.
 */
package com.pelvivio.smartparking.page.vehicle;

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

  /**
   * The holder class delays building the single factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final VehicleAdapter_Factory INSTANCE = new VehicleAdapter_Factory();
  }
}
