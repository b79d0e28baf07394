/*
 * Provides the Retrofit binding. get resolves a RequestConfigImpl and then an OkHttpClient from
 * their providers and passes both to RequestModule.INSTANCE.provideRetrofit. The static
 * provideRetrofit performs the same step for a caller that already holds both values.
 */
package com.pelvivio.smartparking.net.http.di;

import com.pelvivio.smartparking.net.http.config.RequestConfigImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RequestModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final Provider<RequestConfigImpl> requestConfigImplProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public RequestModule_ProvideRetrofitFactory(
      Provider<RequestConfigImpl> requestConfigImplProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.requestConfigImplProvider = requestConfigImplProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Both providers are asked again on each call, so whether the config and client are shared or
    // fresh depends on how those providers are scoped.
    return provideRetrofit(requestConfigImplProvider.get(), okHttpClientProvider.get());
  }

  public static RequestModule_ProvideRetrofitFactory create(
      Provider<RequestConfigImpl> requestConfigImplProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new RequestModule_ProvideRetrofitFactory(requestConfigImplProvider, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(RequestConfigImpl requestConfigImpl,
      OkHttpClient okHttpClient) {
    // A null from the module method ends here with an exception instead of being handed to
    // consumers of Retrofit.
    return Preconditions.checkNotNullFromProvides(RequestModule.INSTANCE.provideRetrofit(requestConfigImpl, okHttpClient));
  }
}
