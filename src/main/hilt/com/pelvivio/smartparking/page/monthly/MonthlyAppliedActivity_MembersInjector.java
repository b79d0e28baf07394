/*
 * Sets the applied-adapter field of a MonthlyAppliedActivity to a MonthlyAppliedAdapter from a
 * Provider. injectMembers fetches one adapter per call and hands it to the static
 * injectMonthlyAppliedAdapter, which can also be called directly with an adapter already in hand.
 */
package com.pelvivio.smartparking.page.monthly;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MonthlyAppliedActivity_MembersInjector implements MembersInjector<MonthlyAppliedActivity> {
  private final Provider<MonthlyAppliedAdapter> monthlyAppliedAdapterProvider;

  public MonthlyAppliedActivity_MembersInjector(
      Provider<MonthlyAppliedAdapter> monthlyAppliedAdapterProvider) {
    this.monthlyAppliedAdapterProvider = monthlyAppliedAdapterProvider;
  }

  public static MembersInjector<MonthlyAppliedActivity> create(
      Provider<MonthlyAppliedAdapter> monthlyAppliedAdapterProvider) {
    return new MonthlyAppliedActivity_MembersInjector(monthlyAppliedAdapterProvider);
  }

  @Override
  public void injectMembers(MonthlyAppliedActivity instance) {
    // A fresh get() per injection; sharing between activities depends only on the provider.
    injectMonthlyAppliedAdapter(instance, monthlyAppliedAdapterProvider.get());
  }

  public static void injectMonthlyAppliedAdapter(MonthlyAppliedActivity instance,
      MonthlyAppliedAdapter monthlyAppliedAdapter) {
    // The direct assignment needs the activity's field to be visible from this class in the same
    // package.
    instance.monthlyAppliedAdapter = monthlyAppliedAdapter;
  }
}
