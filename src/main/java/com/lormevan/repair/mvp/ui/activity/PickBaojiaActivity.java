/*
 * Lets the user pick one price entry for a category and return it. initData reads the CategoryItem
 * from the "cat" extra, shows its icon and name, sets up a BaojiaAdapter over list and asks the
 * presenter for prices with code 0, the category id and the "orderid" extra. The reply appends the
 * price entries to list. Submit puts the selected entry into the launching intent as "baojia",
 * sets the result and finishes. initData uses imageLoader, which obtainPresenter sets.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.UiUtil;
import com.lormevan.repair.mvp.model.entity.BaojiaItem;
import com.lormevan.repair.mvp.model.entity.CategoryItem;
import com.lormevan.repair.mvp.model.entity.response.BaojiaResult;
import com.lormevan.repair.mvp.presenter.PickBaojiaPresenter;
import com.lormevan.repair.mvp.ui.adapter.BaojiaAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/PickBaoJiaActivity")
public class PickBaojiaActivity extends BaseActivity<PickBaojiaPresenter> implements IView {

    @BindView(R.id.im_item)
    ImageView imItem;
    @BindView(R.id.tv_item)
    TextView tvItem;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Category passed in the "cat" extra; when it is missing the screen closes at once.
     */
    CategoryItem item = null;
    /**
     * Set in obtainPresenter from the app component.
     */
    ImageLoader imageLoader = null;
    /**
     * Created once in initData over list; submit reads its selection.
     */
    BaojiaAdapter adapter = null;

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }


    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_pick_baojia;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("报价单");
        item = (CategoryItem) getIntent().getSerializableExtra("cat");
        // Without a category there is nothing to show or request, so the screen finishes before
        // touching the views or the presenter.
        if (item == null) {
            finish();
            return;
        }
        // Loads the category icon as a circle from the URL that handleImgUrl builds from
        // item.getIcon().
        imageLoader.loadImage(this, ImageConfigImpl.builder().isCircle(true).url(CommonUtil.handleImgUrl(item.getIcon())).imageView(imItem).build());
        tvItem.setText(item.getCatname());
        UiUtil.configRecycleVier(this, recyclerView, null, null, false, false);
        // The guard keeps a single adapter and click listener even if initData runs again.
        if (adapter == null) {
            adapter = new BaojiaAdapter(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                // Position of the last tap for this listener, starting at -1 so the first tap
                // always counts.
                private int mCurrentPosition = -1;

                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // A second tap on the same row is ignored, so it doesn't re-run
                    // setItemChecked.
                    if (mCurrentPosition == position) return;
                    mCurrentPosition = position;

                    PickBaojiaActivity.this.adapter.setItemChecked(position);
                }
            });
            recyclerView.setAdapter(adapter);
            // Binding comes before setEmptyView, which inflates the empty layout against the bound
            // RecyclerView.
            adapter.bindToRecyclerView(recyclerView);
            adapter.setEmptyView(R.layout.public_empty_view);
        }
        Message message = Message.obtain(this, 0);
        // The category id travels in message.str; the order id is passed separately.
        message.str = item.getCatid();
        mPresenter.getData(message, getIntent().getStringExtra("orderid"));
    }


    @Nullable
    @Override
    public PickBaojiaPresenter obtainPresenter() {
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(this);
        imageLoader = appComponent.imageLoader();
        return new PickBaojiaPresenter(appComponent);
    }

    /**
     * Shared with the adapter; the code-0 reply only appends, so a second reply adds to the
     * entries already shown.
     */
    List<BaojiaItem> list = new ArrayList<>();

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes: 0 price list loaded and -1 error text in message.str; codes 1 and 2 do nothing.
        switch (message.what) {
            case 0:
                BaojiaResult baojiaResult = (BaojiaResult) message.obj;
                list.addAll(baojiaResult.getPrice_list());
                adapter.notifyDataSetChanged();
                break;
            case 1:

                break;
            case 2:

                break;
            case -1:
                showMessage(message.str);

        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Reuses the launching intent, so its extras such as "cat" and "orderid" go back with the
        // result.
        Intent intent = getIntent();
        BaojiaItem itemSelected = adapter.getItemSelected();
        // The extra is null when no entry was selected.
        intent.putExtra("baojia", itemSelected);
        // With no selection the result is RESULT_CANCELED.
        setResult(itemSelected == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, intent);
        finish();

    }
}
