/*
 * Builds VehicleViewModel instances for Dagger. The factory holds a Provider of ApiRepository, and
 * each get resolves it and passes the repository to newInstance, which calls the constructor.
 */
package com.pelvivio.smartparking.page.vehicle;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleViewModel_Factory implements Factory<VehicleViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public VehicleViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VehicleViewModel get() {
    // No instance is kept, so every call constructs a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static VehicleViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new VehicleViewModel_Factory(repositoryProvider);
  }

  public static VehicleViewModel newInstance(ApiRepository repository) {
    return new VehicleViewModel(repository);
  }
}
