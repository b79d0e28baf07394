/*
 * Provides AboutAdapter instances to Dagger through one lazily created shared factory. Every get
 * call builds a new adapter with the no-argument constructor.
 */
package com.pelvivio.smartparking.page.about;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutAdapter_Factory implements Factory<AboutAdapter> {
  @Override
  public AboutAdapter get() {
    return newInstance();
  }

  public static AboutAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AboutAdapter newInstance() {
    return new AboutAdapter();
  }

  // This class is initialized only when create first reads INSTANCE.
  private static final class InstanceHolder {
    private static final AboutAdapter_Factory INSTANCE = new AboutAdapter_Factory();
  }
}
