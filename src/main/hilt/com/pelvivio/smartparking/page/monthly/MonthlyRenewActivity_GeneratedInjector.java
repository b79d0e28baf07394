package com.pelvivio.smartparking.page.monthly;

/**
 * Injector interface for {@link MonthlyRenewActivity}.
 * This interface declares the {@link #injectMonthlyRenewActivity} method
 * that is used to inject dependencies into the Activity.
 */
public interface MonthlyRenewActivity_GeneratedInjector {
  /**
   * The activity's injected fields stay unset until this is called.
   */
  void injectMonthlyRenewActivity(MonthlyRenewActivity monthlyRenewActivity);
}
