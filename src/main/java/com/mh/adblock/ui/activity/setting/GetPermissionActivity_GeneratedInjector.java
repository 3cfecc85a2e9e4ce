/*
 * Declares one method taking a GetPermissionActivity, for an injector to implement.
 */
package com.mh.adblock.ui.activity.setting;

public interface GetPermissionActivity_GeneratedInjector {
  void injectGetPermissionActivity(GetPermissionActivity getPermissionActivity);
}
