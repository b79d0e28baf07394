/*
 * Registers VehicleViewModel with Hilt's view-model multibindings. BindsModule puts it in a map of
 * ViewModel keyed by its class-name string, and KeyModule adds that same string to a set of keys.
 */
package com.pelvivio.smartparking.page.vehicle;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VehicleViewModel_HiltModules {
  private VehicleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.vehicle.VehicleViewModel")
    public abstract ViewModel binds(VehicleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelvivio.smartparking.page.vehicle.VehicleViewModel";
    }
  }
}
