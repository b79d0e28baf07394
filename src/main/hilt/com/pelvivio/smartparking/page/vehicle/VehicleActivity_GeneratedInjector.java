/*
 * Declares the one method that an implementing component calls to inject a VehicleActivity.
 */
package com.pelvivio.smartparking.page.vehicle;

public interface VehicleActivity_GeneratedInjector {
  void injectVehicleActivity(VehicleActivity vehicleActivity);
}
