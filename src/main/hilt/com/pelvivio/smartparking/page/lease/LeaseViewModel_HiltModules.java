/*
 * Wires LeaseViewModel into Hilt's ViewModel lookup. One module binds the instance into a map
 * under its fully qualified class name, and the other adds that same name to a set of keys.
 */
package com.pelvivio.smartparking.page.lease;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LeaseViewModel_HiltModules {
  private LeaseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The string key must stay identical to the value KeyModule returns below, or the map entry
     * and key set would disagree.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.lease.LeaseViewModel")
    public abstract ViewModel binds(LeaseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelvivio.smartparking.page.lease.LeaseViewModel";
    }
  }
}
