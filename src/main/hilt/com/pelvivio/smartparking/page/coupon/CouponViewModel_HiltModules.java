/*
 * Registers CouponViewModel with Hilt's ViewModel support. BindsModule puts the injected instance
 * into a map of ViewModels keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of keys.
 */
package com.pelvivio.smartparking.page.coupon;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CouponViewModel_HiltModules {
  private CouponViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string returned by KeyModule are the same class name, so renaming one
     * without the other leaves the map and key set out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.coupon.CouponViewModel")
    public abstract ViewModel binds(CouponViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelvivio.smartparking.page.coupon.CouponViewModel";
    }
  }
}
