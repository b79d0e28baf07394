/*
 * Registers AboutViewModel with Hilt through two modules. BindsModule adds the view model to a
 * string-keyed map of ViewModel bindings. KeyModule adds the same class name to a set of keys.
 */
package com.pelvivio.smartparking.page.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.about.AboutViewModel")
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    /**
     * The private constructor blocks instances; only the static provide method is used.
     */
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @SuppressWarnings("KotlinInternal")
    public static String provide() {
      // The fully qualified class name, written as a literal, must stay in step with the StringKey
      // above.
      return "com.pelvivio.smartparking.page.about.AboutViewModel";
    }
  }
}
