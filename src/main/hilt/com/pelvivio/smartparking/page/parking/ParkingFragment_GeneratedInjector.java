package com.pelvivio.smartparking.page.parking;

/**
 * The component sets the injected fields of a ParkingFragment through this method.
 */
public interface ParkingFragment_GeneratedInjector {
  void injectParkingFragment(ParkingFragment parkingFragment);
}
