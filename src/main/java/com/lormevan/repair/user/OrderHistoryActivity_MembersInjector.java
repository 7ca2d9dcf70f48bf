/*
 * Sets the presenter on an OrderHistoryActivity by taking an instance from the supplied provider
 * and storing it through the base activity's injector.
 */
package com.lormevan.repair.user;

import com.lormevan.repair.base.BaseActivity_MembersInjector;
import com.lormevan.repair.user.presenter.OrderHistoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHistoryActivity_MembersInjector
		implements MembersInjector<OrderHistoryActivity> {
	private final Provider<OrderHistoryPresenter> mPresenterProvider;

	public OrderHistoryActivity_MembersInjector(
			Provider<OrderHistoryPresenter> mPresenterProvider) {
		this.mPresenterProvider = mPresenterProvider;
	}

	public static MembersInjector<OrderHistoryActivity> create(
			Provider<OrderHistoryPresenter> mPresenterProvider) {
		return new OrderHistoryActivity_MembersInjector(mPresenterProvider);
	}

	@Override
	public void injectMembers(OrderHistoryActivity instance) {
		// Each call asks the provider again, so whether activities share a presenter depends on
		// how the provider is scoped.
		BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
	}
}
