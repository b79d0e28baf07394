package com.pelvivio.smartparking.page.monthly;

/**
 * Injector interface for {@link MonthlyMayApplyActivity}.
 * This interface declares the {@link #injectMonthlyMayApplyActivity} method
 * that is used to inject dependencies into the Activity.
 */
public interface MonthlyMayApplyActivity_GeneratedInjector {
  /**
   * Must run before the activity reads its adapter or locationUtil.
   */
  void injectMonthlyMayApplyActivity(MonthlyMayApplyActivity monthlyMayApplyActivity);
}
