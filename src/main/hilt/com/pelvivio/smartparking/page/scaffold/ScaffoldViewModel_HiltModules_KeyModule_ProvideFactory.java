/*
 * Supplies the ScaffoldViewModel key string as a Factory. Both get and the static provide call
 * KeyModule.provide and pass the result through Dagger's null check, and create always returns one
 * shared instance.
 */
package com.pelvivio.smartparking.page.scaffold;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScaffoldViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ScaffoldViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, instead of returning null
    // to the caller.
    return Preconditions.checkNotNullFromProvides(ScaffoldViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the single instance until create first reads it.
   */
  private static final class InstanceHolder {
    private static final ScaffoldViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ScaffoldViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
