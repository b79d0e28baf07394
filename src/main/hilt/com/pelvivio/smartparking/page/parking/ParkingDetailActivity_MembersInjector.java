/*
 * Fills the locationUtil field of a ParkingDetailActivity. injectMembers asks the stored provider
 * for a LocationUtil and hands it to the static injectLocationUtil, which writes the field
 * directly.
 */
package com.pelvivio.smartparking.page.parking;

import com.pelvivio.smartparking.amap.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingDetailActivity_MembersInjector implements MembersInjector<ParkingDetailActivity> {
  private final Provider<LocationUtil> locationUtilProvider;

  public ParkingDetailActivity_MembersInjector(Provider<LocationUtil> locationUtilProvider) {
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<ParkingDetailActivity> create(
      Provider<LocationUtil> locationUtilProvider) {
    return new ParkingDetailActivity_MembersInjector(locationUtilProvider);
  }

  @Override
  public void injectMembers(ParkingDetailActivity instance) {
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  public static void injectLocationUtil(ParkingDetailActivity instance,
      LocationUtil locationUtil) {
    // Writing the field directly means locationUtil must not be private in ParkingDetailActivity.
    instance.locationUtil = locationUtil;
  }
}
