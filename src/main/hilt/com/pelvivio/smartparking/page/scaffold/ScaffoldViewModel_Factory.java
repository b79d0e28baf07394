/*
 * Builds ScaffoldViewModel instances for Dagger. The factory keeps a Provider of ApiRepository,
 * and each get resolves that provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.pelvivio.smartparking.page.scaffold;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScaffoldViewModel_Factory implements Factory<ScaffoldViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public ScaffoldViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ScaffoldViewModel get() {
    // The factory caches nothing, so every call returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static ScaffoldViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new ScaffoldViewModel_Factory(repositoryProvider);
  }

  public static ScaffoldViewModel newInstance(ApiRepository repository) {
    return new ScaffoldViewModel(repository);
  }
}
