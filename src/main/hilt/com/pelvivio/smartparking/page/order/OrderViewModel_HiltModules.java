/*
 * Registers OrderViewModel with Hilt's ViewModel multibindings. BindsModule puts it into a map of
 * ViewModel entries keyed by its fully qualified class name. KeyModule adds that same name to a
 * set of strings.
 */
package com.pelvivio.smartparking.page.order;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OrderViewModel_HiltModules {
  private OrderViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.order.OrderViewModel")
    public abstract ViewModel binds(OrderViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string repeats the StringKey on BindsModule.binds, and the two must stay identical.
      return "com.pelvivio.smartparking.page.order.OrderViewModel";
    }
  }
}
