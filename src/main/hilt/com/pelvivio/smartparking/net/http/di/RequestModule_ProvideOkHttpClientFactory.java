/*
 * Provides the OkHttpClient binding. get takes a RequestConfigImpl from the injected provider and
 * passes it to RequestModule.INSTANCE.provideOkHttpClient. The result is null-checked before it is
 * returned. The static provideOkHttpClient performs the same step for a caller that already holds
 * a config.
 */
package com.pelvivio.smartparking.net.http.di;

import com.pelvivio.smartparking.net.http.config.RequestConfigImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<RequestConfigImpl> requestConfigImplProvider;

  public RequestModule_ProvideOkHttpClientFactory(
      Provider<RequestConfigImpl> requestConfigImplProvider) {
    this.requestConfigImplProvider = requestConfigImplProvider;
  }

  @Override
  public OkHttpClient get() {
    // The provider is queried on every get, so whether the config is shared depends on how that
    // provider is scoped.
    return provideOkHttpClient(requestConfigImplProvider.get());
  }

  public static RequestModule_ProvideOkHttpClientFactory create(
      Provider<RequestConfigImpl> requestConfigImplProvider) {
    return new RequestModule_ProvideOkHttpClientFactory(requestConfigImplProvider);
  }

  public static OkHttpClient provideOkHttpClient(RequestConfigImpl requestConfigImpl) {
    // checkNotNullFromProvides throws if the module method returns null, so no null client reaches
    // dependents.
    return Preconditions.checkNotNullFromProvides(RequestModule.INSTANCE.provideOkHttpClient(requestConfigImpl));
  }
}
