/*
 * Creates SettingAdapter objects with their no-argument constructor. create always returns the
 * same factory object, but each get builds a new adapter.
 */
package com.pelvivio.smartparking.page.setting;

import dagger.internal.Factory;

public final class SettingAdapter_Factory implements Factory<SettingAdapter> {
  @Override
  public SettingAdapter get() {
    return newInstance();
  }

  public static SettingAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SettingAdapter newInstance() {
    return new SettingAdapter();
  }

  /**
   * The holder class delays building the single factory until create first reads it.
   */
  private static final class InstanceHolder {
    private static final SettingAdapter_Factory INSTANCE = new SettingAdapter_Factory();
  }
}
