/*
 * Builds PortalViewModel objects for Dagger. get asks the stored provider for an ApiRepository on
 * each call and passes it to newInstance. create wraps a provider in a new factory. newInstance
 * also serves callers that already hold a repository.
 */
package com.pelvivio.smartparking.page.portal;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PortalViewModel_Factory implements Factory<PortalViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public PortalViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PortalViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static PortalViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new PortalViewModel_Factory(repositoryProvider);
  }

  public static PortalViewModel newInstance(ApiRepository repository) {
    return new PortalViewModel(repository);
  }
}
