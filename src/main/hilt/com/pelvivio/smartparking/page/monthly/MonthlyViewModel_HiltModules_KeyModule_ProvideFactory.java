/*
 * Provides the MonthlyViewModel key string from KeyModule.provide. get() and the static provide
 * both pass the result through Preconditions.checkNotNullFromProvides, which throws if the module
 * method returns null.
 */
package com.pelvivio.smartparking.page.monthly;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MonthlyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MonthlyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MonthlyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so one shared instance is created lazily here and returned by each
   * create().
   */
  private static final class InstanceHolder {
    private static final MonthlyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MonthlyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
