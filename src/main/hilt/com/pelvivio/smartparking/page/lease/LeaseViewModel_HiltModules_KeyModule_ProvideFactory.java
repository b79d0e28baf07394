/*
 * Wraps the lease KeyModule's provide method as a Dagger Factory of String. A single shared
 * factory comes from create, and get delegates to the static provide.
 */
package com.pelvivio.smartparking.page.lease;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LeaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method causes a thrown exception here instead of a null set entry.
    return Preconditions.checkNotNullFromProvides(LeaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created lazily on first use of create, through class initialisation.
   */
  private static final class InstanceHolder {
    private static final LeaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LeaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
