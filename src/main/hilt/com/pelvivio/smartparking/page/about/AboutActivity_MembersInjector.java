/*
 * Fills the injected aboutAdapter field of an AboutActivity. injectMembers takes one AboutAdapter
 * from the provider and assigns it through injectAboutAdapter, which writes the field directly.
 * That direct write means the field must not be private.
 */
package com.pelvivio.smartparking.page.about;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AboutActivity_MembersInjector implements MembersInjector<AboutActivity> {
  private final Provider<AboutAdapter> aboutAdapterProvider;

  public AboutActivity_MembersInjector(Provider<AboutAdapter> aboutAdapterProvider) {
    this.aboutAdapterProvider = aboutAdapterProvider;
  }

  public static MembersInjector<AboutActivity> create(
      Provider<AboutAdapter> aboutAdapterProvider) {
    return new AboutActivity_MembersInjector(aboutAdapterProvider);
  }

  @Override
  public void injectMembers(AboutActivity instance) {
    // The provider is called once per injection, so each activity receives whatever instance the
    // provider returns at that moment.
    injectAboutAdapter(instance, aboutAdapterProvider.get());
  }

  public static void injectAboutAdapter(AboutActivity instance, AboutAdapter aboutAdapter) {
    // Plain field assignment: a second injection overwrites the earlier adapter.
    instance.aboutAdapter = aboutAdapter;
  }
}
