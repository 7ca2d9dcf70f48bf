/*
 * Shows one repair order and swaps the fragment in the content area to match the order's state.
 * Loading takes two chained presenter calls: a base request sent with code 0, then a detail
 * request sent with code 1 once the base result has arrived. The detail result then picks a
 * fragment from its ord_status string. Codes 101 to 103 show one of the Success fragments, and
 * codes 100 and 200 reload the data. Pull-to-refresh restarts the same chain, and every reply
 * clears the refresh spinner.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.mvp.model.entity.response.OrderBaseResult;
import com.lormevan.repair.mvp.model.entity.response.OrderDetailResult;
import com.lormevan.repair.mvp.presenter.MyOrderDetailPresenter;
import com.lormevan.repair.mvp.ui.fragment.Fragment1;
import com.lormevan.repair.mvp.ui.fragment.Fragment15;
import com.lormevan.repair.mvp.ui.fragment.Fragment20;
import com.lormevan.repair.mvp.ui.fragment.Fragment25;
import com.lormevan.repair.mvp.ui.fragment.Fragment30;
import com.lormevan.repair.mvp.ui.fragment.Fragment40;
import com.lormevan.repair.mvp.ui.fragment.Fragment5;
import com.lormevan.repair.mvp.ui.fragment.Fragment6;
import com.lormevan.repair.mvp.ui.fragment.SuccessOneFragment;
import com.lormevan.repair.mvp.ui.fragment.SuccessThreeFragment;
import com.lormevan.repair.mvp.ui.fragment.SuccessTwoFragment;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.LogUtils;
import me.jessyan.art.utils.Preconditions;

/**
 * <pre>
 *     desc   : 订单详情
 * </pre>
 */
@Route(path = "/app/MyOrderDetailActivity")
public class MyOrderDetailActivity extends BaseActivity<MyOrderDetailPresenter> implements IView {

	/**
	 * Id of the order on screen. It is read from the "orderid" extra and replaced by a code-200
	 * message, and each base and detail request sends it.
	 */
	String orderId = "";
	@BindView(R.id.rl_content)
	RelativeLayout rlContent;
	@BindView(R.id.swipeRefreshLayout)
	SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Filled in order: baseResult from the code-0 reply, then detailResult from the code-1 reply.
	 * Fragments receive both as objs {detailResult, baseResult}, in that order.
	 */
	OrderBaseResult baseResult;
	OrderDetailResult detailResult;

	@Override
	public int initView(@Nullable Bundle savedInstanceState) {
		return R.layout.activity_my_order_detail; //设置View
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		// When the extra is missing this becomes null, replacing the empty default, and null is
		// what the presenter is sent.
		orderId = getIntent().getStringExtra("orderid");
		setTitle("订单详情");
		getOrderData();
		// A pull reruns the whole base-then-detail chain. The spinner is turned off by hideLoading
		// when the next message arrives.
		swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				getOrderData();
			}
		});
	}

	/**
	 * Code 0 makes the presenter's reply land in the case 0 branch of handleMessage, which starts
	 * the second request.
	 */
	private void getOrderData() {
		Message message = Message.obtain(this, 0);
		message.str = orderId;
		mPresenter.getOrderBaseDetail(message);
	}
	
	/**
	 * Changes orderId before sending, so the follow-up detail request and later pull-to-refresh
	 * use the new order.
	 */
	private void getOrderData(String newOrderId) {
		orderId = newOrderId;
		LogUtils.debugInfo(orderId+"######################");
		Message message = Message.obtain(this, 0);
		message.str = orderId;
		mPresenter.getOrderBaseDetail(message);
	}
	
	@Override
	public void showLoading() {

	}

	@Override
	public void hideLoading() {
		// Guards against calls made while the bound view field is still null.
		if (swipeRefreshLayout == null)
			return;
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void showMessage(@NonNull String message) {
		Preconditions.checkNotNull(message);
		ArtUtils.makeText(this, message);
	}

	@Override
	public void handleMessage(@NonNull Message message) {
		// Runs for every message, including errors and replies that only swap fragments, so the
		// spinner cannot stay on.
		hideLoading();
		Preconditions.checkNotNull(message);
		// Built before the switch from the fields as they are now, so the Success fragments get
		// the last loaded results, or nulls if nothing has loaded yet.
		Message dataMessage = Message.obtain(this);
		dataMessage.what = 0;
		dataMessage.objs =  new Object[]{detailResult, baseResult};
		switch (message.what){
		// Codes 101, 102 and 103 only retitle the toolbar and replace the content fragment. They
		// fetch no data.
		case 101:
			TextView tv_baojia = findViewById(R.id.toolbar_title);
			tv_baojia.setText("预报价生成");
			SuccessOneFragment successOne = SuccessOneFragment.newInstance();
			successOne.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,successOne).commit();

			break;
		case 103:
			TextView tv_finish = findViewById(R.id.toolbar_title);
			tv_finish.setText("完成订单");
			SuccessThreeFragment successThree = SuccessThreeFragment.newInstance();
			successThree.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,successThree).commit();
			break;
		case 102:
			TextView tv_baojia_sheet = findViewById(R.id.toolbar_title);
			tv_baojia_sheet.setText("报价单生成");
			SuccessTwoFragment successTwo = SuccessTwoFragment.newInstance();
			successTwo.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,successTwo).commit();
			break;

		case 0:
			// Requests the detail with code 1 and the same orderId only after the base result is
			// stored, so setContent always runs with both fields set for this load.
			baseResult = (OrderBaseResult) message.obj;
			mPresenter.getOrderDetail(Message.obtain(this,1),orderId);
			break;
		case 1:
			detailResult = (OrderDetailResult) message.obj;
			setContent();
			break;
		// Reloads the current order and restores the toolbar title after a Success screen.
		case 100:
			getOrderData();
			TextView tv_title = findViewById(R.id.toolbar_title);
			tv_title.setText("订单详情");
			break;
			case 200:
				// message.obj must be a String holding the new order id, or the cast throws
				// ClassCastException.
				getOrderData((String) message.obj);
				TextView tv_switched = findViewById(R.id.toolbar_title);
				tv_switched.setText("订单详情");
				break;
			// Code -1 carries an error text in message.str, which is shown as a toast.
			case -1:
			showMessage(message.str);
			break;
		default:
			break;
		}
	}

	/**
	 * Maps ord_status to a fragment. "0" and "1" share Fragment1, "40" and "50" share Fragment40,
	 * and any status not listed also falls to Fragment40. For example, "25" matches no earlier
	 * branch and gets Fragment25, while "99" ends in the final else. Nothing changes while
	 * detailResult is null.
	 */
	private void setContent(){
		if(detailResult==null)
			return;
		Message dataMessage = Message.obtain(this);
		dataMessage.what = 0;
		dataMessage.objs = new Object[]{detailResult,baseResult};
		if ("1".equals(detailResult.getOrder().getOrd_status())||"0".equals(detailResult.getOrder().getOrd_status())){
			Fragment1 fragment1 = Fragment1.newInstance();
			fragment1.setData(dataMessage);
			// replace removes the fragments already in rl_content, so each reload or status change
			// leaves a single fragment there.
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment1).commit();
		}
		else if ("5".equals(detailResult.getOrder().getOrd_status())){
			Fragment5 fragment5 = Fragment5.newInstance();
			fragment5.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment5).commit();
		}
		else if ("6".equals(detailResult.getOrder().getOrd_status())){
			Fragment6 fragment6 = Fragment6.newInstance();
			fragment6.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment6).commit();
		}
		else if ("15".equals(detailResult.getOrder().getOrd_status())){
			Fragment15 fragment15 = Fragment15.newInstance();
			fragment15.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment15).commit();
		}
		else if ("20".equals(detailResult.getOrder().getOrd_status())){
			Fragment20 fragment20 = Fragment20.newInstance();
			fragment20.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment20).commit();
		}
		else if ("25".equals(detailResult.getOrder().getOrd_status())){
			Fragment25 fragment25 = Fragment25.newInstance();
			fragment25.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment25).commit();
		}
		else if ("30".equals(detailResult.getOrder().getOrd_status())){
			Fragment30 fragment30 = Fragment30.newInstance();
			fragment30.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment30).commit();
		}
		else if ("50".equals(detailResult.getOrder().getOrd_status()) || "40".equals(detailResult.getOrder().getOrd_status()) ){
			Fragment40 fragment40 = Fragment40.newInstance();
			fragment40.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment40).commit();
		}
		else{
			Fragment40 fragment40 = Fragment40.newInstance();
			fragment40.setData(dataMessage);
			getSupportFragmentManager().beginTransaction().replace(R.id.rl_content,fragment40).commit();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The @BindView fields stay null until this call, so code that uses them must run after
		// it.
		ButterKnife.bind(this);
	}

	@Nullable
	@Override
	public MyOrderDetailPresenter obtainPresenter() {
		// The presenter gets the app component and an RxPermissions instance tied to this
		// activity.
		return new MyOrderDetailPresenter(ArtUtils.obtainAppComponentFromContext(this),new RxPermissions(this));
	}
}
