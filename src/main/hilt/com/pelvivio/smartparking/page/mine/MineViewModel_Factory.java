/*
 * Produces MineViewModel objects for Dagger, taking an ApiRepository from the stored provider on
 * every get and passing it to the constructor.
 */
package com.pelvivio.smartparking.page.mine;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public MineViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MineViewModel get() {
    // The provider is consulted afresh for each view model built.
    return newInstance(repositoryProvider.get());
  }

  public static MineViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new MineViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets callers construct the view model directly from a repository they already have.
   */
  public static MineViewModel newInstance(ApiRepository repository) {
    return new MineViewModel(repository);
  }
}
