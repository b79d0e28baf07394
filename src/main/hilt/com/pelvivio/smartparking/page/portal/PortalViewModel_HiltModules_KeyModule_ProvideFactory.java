/*
 * Wraps PortalViewModel_HiltModules.KeyModule.provide as a stateless Factory. create returns one
 * lazily built instance from InstanceHolder. get and the static provide both return the key
 * string.
 */
package com.pelvivio.smartparking.page.portal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PortalViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PortalViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(PortalViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PortalViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PortalViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
