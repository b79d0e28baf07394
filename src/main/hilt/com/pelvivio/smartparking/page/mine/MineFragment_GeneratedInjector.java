/*
 * Entry point through which a Dagger component injects a MineFragment's dependencies.
 */
package com.pelvivio.smartparking.page.mine;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
