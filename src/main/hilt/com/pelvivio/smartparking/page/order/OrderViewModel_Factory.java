/*
 * Builds OrderViewModel objects for Dagger. get asks the stored provider for an ApiRepository on
 * each call and passes it to newInstance. create wraps a provider in a new factory. newInstance
 * also serves callers that already hold a repository.
 */
package com.pelvivio.smartparking.page.order;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderViewModel_Factory implements Factory<OrderViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public OrderViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OrderViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new OrderViewModel_Factory(repositoryProvider);
  }

  public static OrderViewModel newInstance(ApiRepository repository) {
    return new OrderViewModel(repository);
  }
}
