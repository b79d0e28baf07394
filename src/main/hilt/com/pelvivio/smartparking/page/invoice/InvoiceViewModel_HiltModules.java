/*
 * Makes InvoiceViewModel known to Hilt. The abstract module binds the view model into a
 * string-keyed map of ViewModel objects, and the concrete module contributes the matching
 * class-name string to a set, so both collections carry one identical key.
 */
package com.pelvivio.smartparking.page.invoice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InvoiceViewModel_HiltModules {
  private InvoiceViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Declares an alias only, so no method body is needed and Dagger supplies InvoiceViewModel
     * from its own binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.pelvivio.smartparking.page.invoice.InvoiceViewModel")
    public abstract ViewModel binds(InvoiceViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.pelvivio.smartparking.page.invoice.InvoiceViewModel";
    }
  }
}
