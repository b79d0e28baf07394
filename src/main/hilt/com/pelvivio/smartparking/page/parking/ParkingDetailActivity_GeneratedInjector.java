/*
 * Declares one void method that injects dependencies into a ParkingDetailActivity.
 */
package com.pelvivio.smartparking.page.parking;

public interface ParkingDetailActivity_GeneratedInjector {
  void injectParkingDetailActivity(ParkingDetailActivity parkingDetailActivity);
}
