/*
 * Sets the vehicleAdapter field of a VehicleActivity as a Dagger MembersInjector. The constructor
 * or create stores a Provider of VehicleAdapter, and injectMembers draws an adapter from it and
 * hands it to the static setter.
 */
package com.pelvivio.smartparking.page.vehicle;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleActivity_MembersInjector implements MembersInjector<VehicleActivity> {
  private final Provider<VehicleAdapter> vehicleAdapterProvider;

  public VehicleActivity_MembersInjector(Provider<VehicleAdapter> vehicleAdapterProvider) {
    this.vehicleAdapterProvider = vehicleAdapterProvider;
  }

  public static MembersInjector<VehicleActivity> create(
      Provider<VehicleAdapter> vehicleAdapterProvider) {
    return new VehicleActivity_MembersInjector(vehicleAdapterProvider);
  }

  @Override
  public void injectMembers(VehicleActivity instance) {
    // The provider is asked on each injection, so its binding decides whether the adapter is new
    // or shared.
    injectVehicleAdapter(instance, vehicleAdapterProvider.get());
  }

  /**
   * The setter is static so a caller can assign an adapter it already has; the field must be
   * visible from this package.
   */
  public static void injectVehicleAdapter(VehicleActivity instance, VehicleAdapter vehicleAdapter) {
    instance.vehicleAdapter = vehicleAdapter;
  }
}
