/*
 * Supplies ParkingAdapter objects, which take no dependencies. create always returns one shared
 * factory, held lazily in InstanceHolder. get and newInstance build a new adapter on every call.
 */
package com.pelvivio.smartparking.page.parking;

import dagger.internal.Factory;

public final class ParkingAdapter_Factory implements Factory<ParkingAdapter> {
  @Override
  public ParkingAdapter get() {
    return newInstance();
  }

  public static ParkingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ParkingAdapter newInstance() {
    return new ParkingAdapter();
  }

  private static final class InstanceHolder {
    private static final ParkingAdapter_Factory INSTANCE = new ParkingAdapter_Factory();
  }
}
