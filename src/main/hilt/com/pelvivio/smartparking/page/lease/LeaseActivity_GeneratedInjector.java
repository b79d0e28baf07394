/*
 * Entry point through which a Dagger component injects a LeaseActivity's dependencies.
 */
package com.pelvivio.smartparking.page.lease;

public interface LeaseActivity_GeneratedInjector {
  void injectLeaseActivity(LeaseActivity leaseActivity);
}
