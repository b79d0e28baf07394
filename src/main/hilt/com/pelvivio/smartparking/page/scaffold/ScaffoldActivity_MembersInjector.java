/*
 * Sets the locationUtil field of a ScaffoldActivity as a Dagger MembersInjector. The constructor
 * or create stores a Provider of LocationUtil, and injectMembers draws a value from it and passes
 * that value to the static setter.
 */
package com.pelvivio.smartparking.page.scaffold;

import com.pelvivio.smartparking.amap.LocationUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScaffoldActivity_MembersInjector implements MembersInjector<ScaffoldActivity> {
  private final Provider<LocationUtil> locationUtilProvider;

  public ScaffoldActivity_MembersInjector(Provider<LocationUtil> locationUtilProvider) {
    this.locationUtilProvider = locationUtilProvider;
  }

  public static MembersInjector<ScaffoldActivity> create(
      Provider<LocationUtil> locationUtilProvider) {
    return new ScaffoldActivity_MembersInjector(locationUtilProvider);
  }

  @Override
  public void injectMembers(ScaffoldActivity instance) {
    // The provider is asked again on each injection, so its binding scope decides whether
    // activities share one LocationUtil.
    injectLocationUtil(instance, locationUtilProvider.get());
  }

  /**
   * The setter is static so a caller can assign a value it already holds; locationUtil must be
   * visible from this package.
   */
  public static void injectLocationUtil(ScaffoldActivity instance, LocationUtil locationUtil) {
    instance.locationUtil = locationUtil;
  }
}
