/*
 * Builds ParkingViewModel objects for Dagger. get asks the stored provider for an ApiRepository on
 * each call and passes it to newInstance. create wraps a provider in a new factory. newInstance
 * also serves callers that already hold a repository.
 */
package com.pelvivio.smartparking.page.parking;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParkingViewModel_Factory implements Factory<ParkingViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public ParkingViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ParkingViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ParkingViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new ParkingViewModel_Factory(repositoryProvider);
  }

  public static ParkingViewModel newInstance(ApiRepository repository) {
    return new ParkingViewModel(repository);
  }
}
