/*
 * Callbacks through which presenters report network failures and short hint messages to the
 * screen.
 */
package com.lormevan.repair.base.view;

public interface BaseView {
    void showNetworkError(int code, String message);

    void showHint(String message);
}
