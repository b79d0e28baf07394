/*
 * Fills two fields of a MonthlyMayApplyActivity, its MonthlyMayApplyAdapter and its LocationUtil,
 * each from its own Provider. injectMembers fetches the adapter first and the location util
 * second, assigning each through a static helper that can also be called alone with a ready value.
 * Both providers are given once at construction and kept for all later injections.
 */
package com.pelvivio.smartparking.page.monthly;

import com.pelvivio.smartparking.amap.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyMayApplyActivity_MembersInjector implements MembersInjector<MonthlyMayApplyActivity> {
  private final Provider<MonthlyMayApplyAdapter> monthlyMayApplyAdapterProvider;

  private final Provider<LocationUtil> locationUtilProvider;

  public MonthlyMayApplyActivity_MembersInjector(
      Provider<MonthlyMayApplyAdapter> monthlyMayApplyAdapterProvider,
      Provider<LocationUtil> locationUtilProvider) {
    this.monthlyMayApplyAdapterProvider = monthlyMayApplyAdapterProvider;
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<MonthlyMayApplyActivity> create(
      Provider<MonthlyMayApplyAdapter> monthlyMayApplyAdapterProvider,
      Provider<LocationUtil> locationUtilProvider) {
    return new MonthlyMayApplyActivity_MembersInjector(monthlyMayApplyAdapterProvider, locationUtilProvider);
  }

  @Override
  public void injectMembers(MonthlyMayApplyActivity instance) {
    // The adapter is fetched and assigned before the location util; if the adapter provider's
    // get() throws, the locationUtil field is left unset.
    injectMonthlyMayApplyAdapter(instance, monthlyMayApplyAdapterProvider.get());
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  public static void injectMonthlyMayApplyAdapter(MonthlyMayApplyActivity instance,
      MonthlyMayApplyAdapter monthlyMayApplyAdapter) {
    instance.monthlyMayApplyAdapter = monthlyMayApplyAdapter;
  }

  /**
   * The activity's LocationUtil is injected separately from the adapter's own LocationUtil;
   * whether they are the same object depends on the provider's scope.
   */
  public static void injectLocationUtil(MonthlyMayApplyActivity instance,
      LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }
}
