/*
 * Creates AboutViewModel objects from an ApiRepository. get resolves the repository through the
 * stored provider at call time and passes it to newInstance, which runs the constructor. Unlike
 * the factories without dependencies, create makes a new factory on each call.
 */
package com.pelvivio.smartparking.page.about;

import com.pelvivio.smartparking.repository.ApiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<ApiRepository> repositoryProvider;

  public AboutViewModel_Factory(Provider<ApiRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AboutViewModel get() {
    // The repository is fetched again for every view model built.
    return newInstance(repositoryProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<ApiRepository> repositoryProvider) {
    return new AboutViewModel_Factory(repositoryProvider);
  }

  public static AboutViewModel newInstance(ApiRepository repository) {
    return new AboutViewModel(repository);
  }
}
