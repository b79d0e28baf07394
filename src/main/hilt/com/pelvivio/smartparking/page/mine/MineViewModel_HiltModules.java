/*
 * Hooks MineViewModel into Hilt's ViewModel support. The abstract module binds the view model into
 * a map keyed by its fully qualified class name, and the concrete module adds the same name to a
 * set of keys.
 */
package com.pelvivio.smartparking.page.mine;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MineViewModel_HiltModules {
  private MineViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string here must match the one returned by KeyModule, since both refer to this view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.mine.MineViewModel")
    public abstract ViewModel binds(MineViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelvivio.smartparking.page.mine.MineViewModel";
    }
  }
}
