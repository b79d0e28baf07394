/*
 * Registers ScaffoldViewModel with Hilt's view-model multibindings. BindsModule adds it to a map
 * of ViewModel keyed by its class-name string, and KeyModule adds the same string to a set of
 * keys.
 */
package com.pelvivio.smartparking.page.scaffold;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ScaffoldViewModel_HiltModules {
  private ScaffoldViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.scaffold.ScaffoldViewModel")
    public abstract ViewModel binds(ScaffoldViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelvivio.smartparking.page.scaffold.ScaffoldViewModel";
    }
  }
}
