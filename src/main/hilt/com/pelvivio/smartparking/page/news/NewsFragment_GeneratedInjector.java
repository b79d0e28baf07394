package com.pelvivio.smartparking.page.news;

/**
 * Injector interface for {@link NewsFragment}.
 * This interface declares the {@link #injectNewsFragment} method
 * that is used to inject dependencies into the Fragment.
 */
public interface NewsFragment_GeneratedInjector {
  /**
   * The fragment's injected fields remain unset until this is called.
   */
  void injectNewsFragment(NewsFragment newsFragment);
}
