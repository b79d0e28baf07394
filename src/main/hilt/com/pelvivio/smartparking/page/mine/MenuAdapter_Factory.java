/*
 * Supplies MenuAdapter instances for Dagger through a stateless factory. Its single shared
 * instance sits in a lazy holder, and each get builds a fresh adapter.
 */
package com.pelvivio.smartparking.page.mine;

import dagger.internal.Factory;

public final class MenuAdapter_Factory implements Factory<MenuAdapter> {
  @Override
  public MenuAdapter get() {
    return newInstance();
  }

  public static MenuAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MenuAdapter newInstance() {
    return new MenuAdapter();
  }

  private static final class InstanceHolder {
    private static final MenuAdapter_Factory INSTANCE = new MenuAdapter_Factory();
  }
}
