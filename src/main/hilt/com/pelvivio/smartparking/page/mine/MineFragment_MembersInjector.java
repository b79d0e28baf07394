/*
 * Fills a MineFragment's two adapter fields from providers. injectMembers asks each provider for
 * an adapter and writes it straight into the fragment, speedy adapter first and then menu adapter,
 * so both fields are set once it returns.
 */
package com.pelvivio.smartparking.page.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<SpeedyAdapter> speedyAdapterProvider;

  private final Provider<MenuAdapter> menuAdapterProvider;

  public MineFragment_MembersInjector(Provider<SpeedyAdapter> speedyAdapterProvider,
      Provider<MenuAdapter> menuAdapterProvider) {
    this.speedyAdapterProvider = speedyAdapterProvider;
    this.menuAdapterProvider = menuAdapterProvider;
  }

  public static MembersInjector<MineFragment> create(
      Provider<SpeedyAdapter> speedyAdapterProvider, Provider<MenuAdapter> menuAdapterProvider) {
    return new MineFragment_MembersInjector(speedyAdapterProvider, menuAdapterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // Each call reads both providers again and overwrites the fields, so injecting a second time
    // replaces the earlier adapters.
    injectSpeedyAdapter(instance, speedyAdapterProvider.get());
    injectMenuAdapter(instance, menuAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so MineFragment's field must not be private for this to compile.
   */
  public static void injectSpeedyAdapter(MineFragment instance, SpeedyAdapter speedyAdapter) {
    instance.speedyAdapter = speedyAdapter;
  }

  public static void injectMenuAdapter(MineFragment instance, MenuAdapter menuAdapter) {
    instance.menuAdapter = menuAdapter;
  }
}
