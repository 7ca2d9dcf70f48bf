/*
 * Loads, shows and edits a user profile. initData asks the presenter for the profile with message
 * code 0, and handleMessage fills the text fields and the selected-tag row from the reply. Tapping
 * the tag row or any tag fetches the full tag list (code 3), which opens a bottom sheet where tags
 * are toggled and then copied into arr. The address row opens a picker whose result sets city.
 * Submit builds a PersonalResult from the fields, city and arr and sends it with code 2, and that
 * reply reloads the profile with code 0.
 */
package com.lormevan.repair.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.DialogUtil;
import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.mvp.model.entity.response.PersonalResult;
import com.lormevan.repair.mvp.presenter.PersonalPresenter;
import com.lormevan.repair.mvp.ui.adapter.StringAdapter;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.art.base.BaseActivity;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.Preconditions;

@Route(path = "/app/PersonalActivity")
public class PersonalActivity extends BaseActivity<PersonalPresenter> implements IView {


    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.rec_tags)
    RecyclerView recTags;
    @BindView(R.id.ll_tag)
    LinearLayout llTag;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_phone_2)
    EditText etPhone2;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.et_addres)
    EditText etAddres;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.et_profile)
    EditText etProfile;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Tags currently chosen for the profile. It backs the horizontal tag row and is what submit
     * serializes as the industry.
     */
    List<String> arr = new ArrayList<>();
    /**
     * Full tag list from the last code-3 reply. The dialog adapter is built over this same list
     * object.
     */
    List<String> tags = new ArrayList<>();
    /**
     * Set from the loaded profile or from the picker result and sent on submit; it stays null if
     * neither has happened.
     */
    String city;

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

    public PersonalActivity() {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_personal;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setTitle("个人信息");
        // Code 0 routes the reply to the profile case of handleMessage.
        mPresenter.getData(Message.obtain(this, 0));
    }

    @Nullable
    @Override
    public PersonalPresenter obtainPresenter() {
        return new PersonalPresenter(ArtUtils.obtainAppComponentFromContext(this));
    }

    /**
     * Adapter of the tag dialog over tags, created once together with the dialog.
     */
    StringAdapter adapter;

    /**
     * The row adapter is built on the first call over arr itself, so later clears and adds to arr
     * appear after notifyDataSetChanged.
     */
    private void showTags() {
        if (stringAdapter == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            stringAdapter = new StringAdapter(arr);
            stringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap anywhere in the row, whatever the position, fetches the full tag list
                    // again and leads to the dialog.
                    mPresenter.getTags(Message.obtain(PersonalActivity.this, 3));
                }
            });
            recTags.setAdapter(stringAdapter);
            recTags.setLayoutManager(layoutManager);
        }
        // Marks every shown tag as checked, since every entry in arr is a chosen tag; with three
        // entries this calls check(0), check(1) and check(2).
        for (int i = 0; i < arr.size(); i++) {
            stringAdapter.check(i);
        }
        stringAdapter.notifyDataSetChanged();
    }

    /**
     * Null until showTags first runs, which happens after a profile with tags loads or the dialog
     * is confirmed.
     */
    StringAdapter stringAdapter;

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // Codes: 0 profile loaded, 2 save succeeded, 3 tag list loaded, -1 error text in
        // message.str; code 1 does nothing.
        switch (message.what) {
            case 0:
                PersonalResult bean = (PersonalResult) message.obj;
                etAddres.setText(bean.getAddress());
                tvAddress.setText(bean.getCity());
                city = bean.getCity();
                etEmail.setText(bean.getEmial());
                etPhone.setText(bean.getMobile());
                etPhone2.setText(bean.getPhone());
                etQq.setText(bean.getQq());
                etWechat.setText(bean.getWechat());
                etProfile.setText(bean.getIntroduce());
                // With no industry value the method returns here, so arr and the tag row keep
                // whatever an earlier load or selection put there.
                if (MethodUtil.isEmpty(bean.getIndustry())) {
                    return;
                }
                // The parse runs before the clear, so a parse failure keeps arr and the tag row as
                // they were.
                try {
                    // The industry value is a JSON array of strings, so a value holding two names
                    // becomes a two-element list.
                    List<String> beanList = FastJsonUtils.getBeanList(bean.getIndustry(), String.class);
                    arr.clear();
                    arr.addAll(beanList);
                    showTags();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:

                break;
            case 2:
                showMessage("修改成功");
                // After a successful save the fields are refreshed from the server through the
                // code-0 path.
                mPresenter.getData(Message.obtain(this, 0));
                break;
            case 3:
                // The contents are replaced rather than the list object, so the dialog adapter,
                // built over this list, sees the new tags.
                tags.clear();
                // The cast assumes the presenter put a list of strings into obj for code 3.
                tags.addAll((List<String>) message.obj);
                showDialog();
                break;
            case -1:
                showMessage(message.str);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the address picker started in onClick. Only "add" is shown, and
        // "city" is kept in the field that submit sends.
        if (resultCode == RESULT_OK && requestCode == 1) {
            String name = data.getStringExtra("name");
            String latng = data.getStringExtra("latng");
            String add = data.getStringExtra("add");
            city = data.getStringExtra("city");
            tvAddress.setText(add);
        }
    }

    @OnClick({R.id.ll_tag, R.id.ll_address, R.id.btn_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_tag:
                // Same code 3 as a tap in the tag row; the reply ends in showDialog.
                mPresenter.getTags(Message.obtain(this, 3));
                break;
            case R.id.ll_address:
                // Request code 1 is the one onActivityResult checks for.
                ARouter.getInstance().build("/app/WebViewActivity").navigation(this, 1);
                break;
            case R.id.btn_submit:
                // The city is the loaded or picked one, and the industry is sent as a JSON array of
                // arr.
                PersonalResult bean = new PersonalResult();
                bean.setAddress(etAddres.getText().toString());
                bean.setCity(city);
                bean.setAddress(etAddres.getText().toString());
                bean.setEmial(etEmail.getText().toString());
                bean.setIntroduce(etProfile.getText().toString());
                bean.setIndustry(FastJsonUtils.toJson(arr));
                bean.setMobile(etPhone.getText().toString());
                bean.setPhone(etPhone2.getText().toString());
                bean.setQq(etQq.getText().toString());
                bean.setWechat(etWechat.getText().toString());
                // The code-2 reply shows a message and reloads the profile.
                mPresenter.modify(Message.obtain(this, 2), bean);
                break;
        }

    }

    /**
     * Built on the first showDialog call and reused on every later call.
     */
    MaterialDialog dialog;

    /**
     * The first call builds the adapter, the view and the dialog. Every call then refreshes the
     * adapter for the current tags and shows the dialog if it is hidden.
     */
    private void showDialog() {
        if (dialog == null) {
            adapter = new StringAdapter(tags);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Toggles the tapped tag through reCheck on the dialog adapter.
                    PersonalActivity.this.adapter.reCheck(position);
                }
            });
            View dialogView = LayoutInflater.from(PersonalActivity.this).inflate(R.layout.dialog_tag, null);
            RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView_options);
            Button btn = dialogView.findViewById(R.id.btn_submit);
            // Tags are laid out in a grid of six columns.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
            recyclerView.setAdapter(adapter);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the dialog's selection into arr, closes the sheet and redraws
                    // the tag row with the new choice.
                    arr.clear();
                    arr.addAll(adapter.getSelected());
                    dialog.dismiss();
                    showTags();
                }
            });

            dialog = DialogUtil.init(PersonalActivity.this)
                    .customView(dialogView, false)
                    .build();
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // Full width and content height, which gives a full-width sheet at the bottom.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Needed on every call, because tags may have been replaced by a new code-3 reply since
        // the last opening.
        adapter.notifyDataSetChanged();
        // The guard avoids calling show on a dialog that is already visible.
        if (!dialog.isShowing()) dialog.show();
    }
}
