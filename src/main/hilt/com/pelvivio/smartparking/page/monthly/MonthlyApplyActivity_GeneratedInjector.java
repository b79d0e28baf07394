package com.pelvivio.smartparking.page.monthly;

/**
 * Injector interface for {@link MonthlyApplyActivity}.
 * This interface declares the {@link #injectMonthlyApplyActivity} method
 * that is used to inject dependencies into the Activity.
 */
public interface MonthlyApplyActivity_GeneratedInjector {
  /**
   * Must be called before the activity uses any injected field.
   */
  void injectMonthlyApplyActivity(MonthlyApplyActivity monthlyApplyActivity);
}
