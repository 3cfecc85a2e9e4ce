/*
 * Declares the method ApplicationC implements to fill an App's injected fields.
 */
package com.mh.adblock;

public interface App_GeneratedInjector {
  void injectApp(App App);
}
