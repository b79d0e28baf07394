/*
 * Creates LeaseViewModel objects for Dagger, pulling an ApiRepository from the stored provider on
 * each get and handing it to the constructor.
 */
package com.pelvivio.smartparking.page.lease;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaseViewModel_Factory implements Factory<LeaseViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public LeaseViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LeaseViewModel get() {
    // Each call asks the provider again, so whether view models share one repository depends on
    // how ApiRepository is bound.
    return newInstance(repositoryProvider.get());
  }

  public static LeaseViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new LeaseViewModel_Factory(repositoryProvider);
  }

  /**
   * Usable directly when the repository is already at hand.
   */
  public static LeaseViewModel newInstance(ApiRepository repository) {
    return new LeaseViewModel(repository);
  }
}
