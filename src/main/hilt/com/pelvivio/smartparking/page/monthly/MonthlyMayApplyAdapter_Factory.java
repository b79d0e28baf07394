/*
 * Creates MonthlyMayApplyAdapter objects and fills in their LocationUtil field. get() builds the
 * adapter with newInstance and then sets locationUtil through
 * MonthlyMayApplyAdapter_MembersInjector, so only adapters from get() come with the field filled.
 */
package com.pelvivio.smartparking.page.monthly;

import com.pelvivio.smartparking.amap.LocationUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyMayApplyAdapter_Factory implements Factory<MonthlyMayApplyAdapter> {
  private final Provider<LocationUtil> locationUtilProvider;

  public MonthlyMayApplyAdapter_Factory(Provider<LocationUtil> locationUtilProvider) {
    this.locationUtilProvider = locationUtilProvider;
  }

  @Override
  public MonthlyMayApplyAdapter get() {
    // At this point locationUtil is still unset; a caller using newInstance directly must inject
    // it itself.
    MonthlyMayApplyAdapter instance = newInstance();
    MonthlyMayApplyAdapter_MembersInjector.injectLocationUtil(instance, locationUtilProvider.get());
    return instance;
  }

  public static MonthlyMayApplyAdapter_Factory create(
      Provider<LocationUtil> locationUtilProvider) {
    return new MonthlyMayApplyAdapter_Factory(locationUtilProvider);
  }

  public static MonthlyMayApplyAdapter newInstance() {
    return new MonthlyMayApplyAdapter();
  }
}
