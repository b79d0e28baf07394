/*
 * Populates three fields of a PortalFragment from providers captured when the injector is built:
 * kingKongAdapter, vehicleAdapter and locationUtil. injectMembers calls get once on each provider
 * per injection, in that order. Each value goes through a static setter that assigns the field
 * directly, so each setter can also be called on its own.
 */
package com.pelvivio.smartparking.page.portal;

import com.pelvivio.smartparking.amap.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PortalFragment_MembersInjector implements MembersInjector<PortalFragment> {
  private final Provider<KingKongAdapter> kingKongAdapterProvider;

  private final Provider<VehicleAdapter> vehicleAdapterProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  public PortalFragment_MembersInjector(Provider<KingKongAdapter> kingKongAdapterProvider,
      Provider<VehicleAdapter> vehicleAdapterProvider,
      Provider<LocationUtil> locationUtilProvider) {
    this.kingKongAdapterProvider = kingKongAdapterProvider;
    this.vehicleAdapterProvider = vehicleAdapterProvider;
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<PortalFragment> create(
      Provider<KingKongAdapter> kingKongAdapterProvider,
      Provider<VehicleAdapter> vehicleAdapterProvider,
      Provider<LocationUtil> locationUtilProvider) {
    return new PortalFragment_MembersInjector(kingKongAdapterProvider, vehicleAdapterProvider, locationUtilProvider);
  }

  @Override
  public void injectMembers(PortalFragment instance) {
    // Each get may yield a new object or a shared one, depending on how the binding behind that
    // provider is scoped.
    injectKingKongAdapter(instance, kingKongAdapterProvider.get());
    injectVehicleAdapter(instance, vehicleAdapterProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  public static void injectKingKongAdapter(PortalFragment instance,
      KingKongAdapter kingKongAdapter) {
    instance.kingKongAdapter = kingKongAdapter;
  }

  public static void injectVehicleAdapter(PortalFragment instance,
      VehicleAdapter vehicleAdapter) {
    instance.vehicleAdapter = vehicleAdapter;
  }

  public static void injectLocationUtil(PortalFragment instance, LocationUtil locationUtil) {
    // These are plain field writes with no null check, so each target field must be non-private in
    // PortalFragment.
    instance.locationUtil = locationUtil;
  }
}
