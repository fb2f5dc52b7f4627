/*
 * Runnable that asks EmployeeQrLoginFragment to refresh its QR code when run.
 */
package com.belmero.czb.hd.login.fragment;

class EmployeeQrLoginRunnable implements Runnable {
  final EmployeeQrLoginFragment fragment;

  EmployeeQrLoginRunnable( EmployeeQrLoginFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.refreshQrCode();
  }
}
