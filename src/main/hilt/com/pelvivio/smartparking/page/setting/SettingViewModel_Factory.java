/*
 * Builds SettingViewModel instances for Dagger. The factory keeps a Provider of ApiRepository, and
 * each get resolves that provider and hands the repository to newInstance, which calls the
 * constructor.
 */
package com.pelvivio.smartparking.page.setting;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingViewModel_Factory implements Factory<SettingViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public SettingViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    // Nothing is cached here, so every call yields a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static SettingViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new SettingViewModel_Factory(repositoryProvider);
  }

  public static SettingViewModel newInstance(ApiRepository repository) {
    return new SettingViewModel(repository);
  }
}
