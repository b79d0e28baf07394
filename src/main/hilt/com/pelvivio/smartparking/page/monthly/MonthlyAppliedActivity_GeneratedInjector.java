package com.pelvivio.smartparking.page.monthly;

/**
 * Injector interface for {@link MonthlyAppliedActivity}.
 * This interface declares the {@link #injectMonthlyAppliedActivity} method
 * that is used to inject dependencies into the Activity.
 */
public interface MonthlyAppliedActivity_GeneratedInjector {
  /**
   * Must run before the activity reads its injected adapter field.
   */
  void injectMonthlyAppliedActivity(MonthlyAppliedActivity monthlyAppliedActivity);
}
