/*
 * A delayed task that asks the QR presenter for the ticket's status, and skips the request while
 * no ticket is loaded.
 */
package com.belmero.czb.hd.login.fragment;

class TicketCheckTask implements Runnable {
    final EmployeeQrLoginFragment fragment;

    TicketCheckTask(EmployeeQrLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.ticket == null) return;
        fragment.qrLoginPresenter.checkQrCode(fragment.ticket);
    }
}
