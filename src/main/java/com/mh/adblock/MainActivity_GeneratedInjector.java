/*
 * Declares the method ActivityC implements to fill a MainActivity's injected fields.
 */
package com.mh.adblock;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity MainActivity);
}
