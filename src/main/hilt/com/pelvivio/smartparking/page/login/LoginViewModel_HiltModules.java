/*
 * Registers LoginViewModel with Hilt. BindsModule maps the view model into a collection of
 * ViewModel objects keyed by its fully qualified class name, and KeyModule adds that exact name to
 * a set of known keys.
 */
package com.pelvivio.smartparking.page.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to the string KeyModule returns, since both identify the same view
     * model.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelvivio.smartparking.page.login.LoginViewModel";
    }
  }
}
