/*
 * Sets the monthly adapter field of a MonthlyActivity to an adapter taken from a Provider.
 * injectMembers asks the provider for an adapter on each call and passes it to the static
 * injectMonthlyAdapter, which does the plain field assignment.
 */
package com.pelvivio.smartparking.page.monthly;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyActivity_MembersInjector implements MembersInjector<MonthlyActivity> {
  private final Provider<MonthlyAdapter> monthlyAdapterProvider;

  public MonthlyActivity_MembersInjector(Provider<MonthlyAdapter> monthlyAdapterProvider) {
    this.monthlyAdapterProvider = monthlyAdapterProvider;
  }

  public static MembersInjector<MonthlyActivity> create(
      Provider<MonthlyAdapter> monthlyAdapterProvider) {
    return new MonthlyActivity_MembersInjector(monthlyAdapterProvider);
  }

  @Override
  public void injectMembers(MonthlyActivity instance) {
    // The provider's get() runs again on every injection, so the provider alone decides whether
    // activities share one adapter or each gets its own.
    injectMonthlyAdapter(instance, monthlyAdapterProvider.get());
  }

  public static void injectMonthlyAdapter(MonthlyActivity instance,
      MonthlyAdapter monthlyAdapter) {
    instance.monthlyAdapter = monthlyAdapter;
  }
}
