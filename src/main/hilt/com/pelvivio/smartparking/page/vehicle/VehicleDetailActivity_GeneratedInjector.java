/*
 * Declares the one method that an implementing component calls to inject a VehicleDetailActivity.
 */
package com.pelvivio.smartparking.page.vehicle;

public interface VehicleDetailActivity_GeneratedInjector {
  void injectVehicleDetailActivity(VehicleDetailActivity vehicleDetailActivity);
}
