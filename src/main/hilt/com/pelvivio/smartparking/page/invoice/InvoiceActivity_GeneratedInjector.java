/*
 * Entry point through which a Dagger component injects an InvoiceActivity's dependencies.
 */
package com.pelvivio.smartparking.page.invoice;

public interface InvoiceActivity_GeneratedInjector {
  void injectInvoiceActivity(InvoiceActivity invoiceActivity);
}
