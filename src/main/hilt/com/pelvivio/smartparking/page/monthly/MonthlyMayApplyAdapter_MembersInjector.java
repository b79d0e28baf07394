/*
 * Sets the locationUtil field of a MonthlyMayApplyAdapter to a LocationUtil from a Provider.
 * injectMembers takes one value from the provider per call; the static injectLocationUtil does the
 * assignment and is also what MonthlyMayApplyAdapter_Factory calls right after construction.
 */
package com.pelvivio.smartparking.page.monthly;

import com.pelvivio.smartparking.amap.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyMayApplyAdapter_MembersInjector implements MembersInjector<MonthlyMayApplyAdapter> {
  private final Provider<LocationUtil> locationUtilProvider;

  public MonthlyMayApplyAdapter_MembersInjector(Provider<LocationUtil> locationUtilProvider) {
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<MonthlyMayApplyAdapter> create(
      Provider<LocationUtil> locationUtilProvider) {
    return new MonthlyMayApplyAdapter_MembersInjector(locationUtilProvider);
  }

  @Override
  public void injectMembers(MonthlyMayApplyAdapter instance) {
    // Each injection calls the provider again, so the provider's scope decides whether adapters
    // share one LocationUtil.
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  public static void injectLocationUtil(MonthlyMayApplyAdapter instance,
      LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }
}
