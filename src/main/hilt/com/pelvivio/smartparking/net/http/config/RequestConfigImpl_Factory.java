/*
 * Supplies RequestConfigImpl objects to Dagger through one shared factory. Both get and
 * newInstance call the no-argument constructor, so each call returns a new config object.
 */
package com.pelvivio.smartparking.net.http.config;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestConfigImpl_Factory implements Factory<RequestConfigImpl> {
  @Override
  public RequestConfigImpl get() {
    return newInstance();
  }

  public static RequestConfigImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RequestConfigImpl newInstance() {
    return new RequestConfigImpl();
  }

  // Holder class whose static field is set on first access, so the shared factory is built the
  // first time create runs.
  private static final class InstanceHolder {
    private static final RequestConfigImpl_Factory INSTANCE = new RequestConfigImpl_Factory();
  }
}
