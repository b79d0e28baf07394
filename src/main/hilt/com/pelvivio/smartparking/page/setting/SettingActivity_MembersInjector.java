/*
 * Sets the settingAdapter field of a SettingActivity as a Dagger MembersInjector. The constructor
 * or create stores a Provider of SettingAdapter, and injectMembers draws an adapter from it and
 * passes it to the static setter.
 */
package com.pelvivio.smartparking.page.setting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingActivity_MembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<SettingAdapter> settingAdapterProvider;

  public SettingActivity_MembersInjector(Provider<SettingAdapter> settingAdapterProvider) {
    this.settingAdapterProvider = settingAdapterProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<SettingAdapter> settingAdapterProvider) {
    return new SettingActivity_MembersInjector(settingAdapterProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {
    // The provider is queried on every injection, so a fresh or shared adapter depends on how it
    // is bound.
    injectSettingAdapter(instance, settingAdapterProvider.get());
  }

  /**
   * The setter is static so a caller can assign an adapter it already holds; the field must be
   * visible from this package.
   */
  public static void injectSettingAdapter(SettingActivity instance, SettingAdapter settingAdapter) {
    instance.settingAdapter = settingAdapter;
  }
}
