package com.pelvivio.smartparking.page.monthly;

/**
 * Injector interface for {@link MonthlyActivity}.
 * This interface declares the {@link #injectMonthlyActivity} method
 * that is used to inject dependencies into the Activity.
 */
public interface MonthlyActivity_GeneratedInjector {
  /**
   * The activity's adapter field stays unset until this method is called on it.
   */
  void injectMonthlyActivity(MonthlyActivity monthlyActivity);
}
