/*
 * Builds CouponViewModel instances for Dagger by asking the held provider for an ApiRepository and
 * passing it to the ViewModel's constructor.
 */
package com.pelvivio.smartparking.page.coupon;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CouponViewModel_Factory implements Factory<CouponViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public CouponViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CouponViewModel get() {
    // The provider is queried on every call, so each ViewModel receives whatever repository
    // instance that binding yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CouponViewModel_Factory create(
      Provider<ApiRepository> repositoryProvider) {
    return new CouponViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository and need no provider.
   */
  public static CouponViewModel newInstance(ApiRepository repository) {
    return new CouponViewModel(repository);
  }
}
