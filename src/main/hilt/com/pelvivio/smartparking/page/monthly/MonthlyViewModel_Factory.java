/*
 * Builds MonthlyViewModel objects by passing an ApiRepository from a Provider into the view
 * model's constructor. get() fetches the repository on every call and then uses newInstance, which
 * can also be called directly with a repository.
 */
package com.pelvivio.smartparking.page.monthly;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MonthlyViewModel_Factory implements Factory<MonthlyViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public MonthlyViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MonthlyViewModel get() {
    // Each call makes a new view model; the repository is whatever the provider returns at that
    // moment.
    return newInstance(repositoryProvider.get());
  }

  public static MonthlyViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new MonthlyViewModel_Factory(repositoryProvider);
  }

  public static MonthlyViewModel newInstance(ApiRepository repository) {
    return new MonthlyViewModel(repository);
  }
}
