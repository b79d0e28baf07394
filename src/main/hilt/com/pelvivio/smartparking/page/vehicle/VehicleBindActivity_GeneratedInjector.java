/*
 * Declares the one method that an implementing component calls to inject a VehicleBindActivity.
 */
package com.pelvivio.smartparking.page.vehicle;

public interface VehicleBindActivity_GeneratedInjector {
  void injectVehicleBindActivity(VehicleBindActivity vehicleBindActivity);
}
