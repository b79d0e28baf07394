/*
 * Populates three fields of a ParkingFragment from providers captured when the injector is built:
 * parkingAdapter, chargeAdapter and locationUtil. injectMembers calls get once on each provider
 * per injection, in that order. Each value goes through a static setter that assigns the field
 * directly, so each setter can also be called on its own.
 */
package com.pelvivio.smartparking.page.parking;

import com.pelvivio.smartparking.amap.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ParkingFragment_MembersInjector implements MembersInjector<ParkingFragment> {
  private final Provider<ParkingAdapter> parkingAdapterProvider;

  private final Provider<ChargeAdapter> chargeAdapterProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  public ParkingFragment_MembersInjector(Provider<ParkingAdapter> parkingAdapterProvider,
      Provider<ChargeAdapter> chargeAdapterProvider,
      Provider<LocationUtil> locationUtilProvider) {
    this.parkingAdapterProvider = parkingAdapterProvider;
    this.chargeAdapterProvider = chargeAdapterProvider;
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<ParkingFragment> create(
      Provider<ParkingAdapter> parkingAdapterProvider,
      Provider<ChargeAdapter> chargeAdapterProvider, Provider<LocationUtil> locationUtilProvider) {
    return new ParkingFragment_MembersInjector(parkingAdapterProvider, chargeAdapterProvider, locationUtilProvider);
  }

  @Override
  public void injectMembers(ParkingFragment instance) {
    // Each get may yield a new object or a shared one, depending on how the binding behind that
    // provider is scoped.
    injectParkingAdapter(instance, parkingAdapterProvider.get());
    injectChargeAdapter(instance, chargeAdapterProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  public static void injectParkingAdapter(ParkingFragment instance, ParkingAdapter parkingAdapter) {
    instance.parkingAdapter = parkingAdapter;
  }

  public static void injectChargeAdapter(ParkingFragment instance, ChargeAdapter chargeAdapter) {
    instance.chargeAdapter = chargeAdapter;
  }

  public static void injectLocationUtil(ParkingFragment instance, LocationUtil locationUtil) {
    // These are plain field writes with no null check, so each target field must be non-private in
    // ParkingFragment.
    instance.locationUtil = locationUtil;
  }
}
