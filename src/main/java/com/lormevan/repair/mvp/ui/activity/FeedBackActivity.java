/*
 * Collects feedback text and pictures and submits them through the presenter. Tapping a default
 * grid entry asks the presenter for permission. Message 0 then opens the image picker, whose
 * result arrives in onActivityResult with request code 1. Each picked path is uploaded separately:
 * message 1 inserts an uploaded item into the grid and message 2 marks a path as done. Submit
 * sends the text and every uploaded, non-default item as JSON, and message 3 ends the screen.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.imnjh.imagepicker.SImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.UploadBean;
import com.lormevan.repair.mvp.model.entity.UploadItem;
import com.lormevan.repair.mvp.presenter.FeedBackPresenter;
import com.lormevan.repair.mvp.ui.adapter.GroupImageAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/FeedBackActivity")
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements IView {
    @BindView(R.id.add_content)
    EditText addContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    GroupImageAdapter adapter;
    /**
     * Holds the paths from the latest pick that are still uploading; entries are removed as
     * message 2 reports them.
     */
    ArrayList<String> pathList;
    List<UploadBean> list = new ArrayList<>();
    /**
     * Grid index of the tapped default entry, where uploads are inserted; it is -1 until such an
     * entry is tapped.
     */
    private int currentPosition = -1;

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        // The grid shows four columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(manager);
        if (adapter == null) {
            list.add(new UploadBean(new UploadItem("CNNNNNNNNNN")));
            adapter = new GroupImageAdapter(list);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only non-header entries whose item is the default one start a pick; tapping
                    // an uploaded picture does nothing.
                    if (!list.get(position).isHeader) {
						if (list.get(position).t.isDeault()) {
							currentPosition = position;
							mPresenter.requestPermission(Message.obtain(FeedBackActivity.this, 0));
						}
                    }
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }

    @Nullable
    @Override
    public FeedBackPresenter obtainPresenter() {
        return new FeedBackPresenter(ArtUtils.obtainAppComponentFromContext(this), new RxPermissions(this));
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(this, message);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches forResult(1) in handleMessage case 0.
        if (resultCode == RESULT_OK && requestCode == 1) {
            pathList = data.getStringArrayListExtra("EXTRA_RESULT_SELECTION");
            if (!MethodUtil.isEmpty(pathList)) {
                showLoading();
                // Each path gets its own upload message, with what 1 and the path in str.
                for (String s : pathList) {
                    Message message = Message.obtain(this, 1);
                    message.str = s;
                    mPresenter.upload(message);
                }
            }
        }
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        switch (message.what) {
            case -1:
                showMessage(message.str);
                break;
            case 0:
                // The picker allows up to 9 images per pick, offers the camera and shows 3 per
                // row; the result returns with request code 1.
                SImagePicker.from(FeedBackActivity.this)
                        .maxCount(9)
                        .showCamera(true)
                        .rowCount(3)
                        .pickMode(1)
                        .forResult(1);
                break;

            case 1:
                // Every upload is inserted at the same index, which pushes earlier uploads and the
                // default entry to the right. With the default at 0 and uploads A then B, the grid
                // ends as B, A, default.
                list.add(currentPosition, new UploadBean((UploadItem) message.obj));
                adapter.notifyDataSetChanged();
                break;
            case 2:
                // Removes the finished path; once no paths remain, the loading state ends.
                pathList.remove(message.str);
                if (MethodUtil.isEmpty(pathList)) {
                    hideLoading();
                }
                break;
            case 3:
                showMessage("提交成功");
                finish();
                break;

        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Only real uploads go into the submission; headers and default entries are skipped, so
        // submitting without pictures sends an empty list.
        List<UploadItem> uploaded = new ArrayList<>();
        for (UploadBean u : list) {
            if (!u.isHeader) {
                if (!u.t.isDeault()) {
                    uploaded.add(u.t);
                }
            }
        }
        Message message = Message.obtain(this);
        message.what = 3;
        // objs carries the feedback text first and the JSON of the uploads second.
        message.objs = new Object[]{addContent.getText().toString(), FastJsonUtils.toJson(uploaded)};
        mPresenter.submit(message);
    }
}
