/*
 * Supplies KingKongAdapter objects, which take no dependencies. create always returns one shared
 * factory, held lazily in InstanceHolder. get and newInstance build a new adapter on every call.
 */
package com.pelvivio.smartparking.page.portal;

import dagger.internal.Factory;

public final class KingKongAdapter_Factory implements Factory<KingKongAdapter> {
  @Override
  public KingKongAdapter get() {
    return newInstance();
  }

  public static KingKongAdapter_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static KingKongAdapter newInstance() {
    return new KingKongAdapter();
  }

  private static final class InstanceHolder {
    private static final KingKongAdapter_Factory INSTANCE = new KingKongAdapter_Factory();
  }
}
