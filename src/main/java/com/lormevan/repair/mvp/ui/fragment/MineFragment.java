/*
 * Shows a worker's profile screen: the work number, name, industries, score bar, totals,
 * order-status badges and avatar. Each time the screen is resumed, or shown again after being
 * hidden, it asks MinePresenter for data with a message whose what is 0. The presenter answers
 * through handleMessage: 0 carries a MineResult to render, -1 carries text to toast, and 2 follows
 * a logout. Clicks are routed to other screens with ARouter. The QR row opens a bottom dialog,
 * built once from the share code of the loaded result, which can save that code as a PNG file or
 * share it.
 */
package com.lormevan.repair.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.zxing.WriterException;
import com.lormevan.repair.R;
import com.lormevan.repair.app.utils.CommonUtil;
import com.lormevan.repair.app.utils.DialogUtil;
import com.lormevan.repair.app.utils.FastJsonUtils;
import com.lormevan.repair.app.utils.MethodUtil;
import com.lormevan.repair.app.utils.ZXingUtil;
import com.lormevan.repair.app.view.HorizontalProgressBar;
import com.lormevan.repair.mvp.model.entity.response.MineResult;
import com.lormevan.repair.mvp.presenter.MinePresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import me.jessyan.art.base.BaseFragment;
import me.jessyan.art.di.component.AppComponent;
import me.jessyan.art.http.imageloader.ImageLoader;
import me.jessyan.art.http.imageloader.glide.ImageConfigImpl;
import me.jessyan.art.mvp.IView;
import me.jessyan.art.mvp.Message;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.Preconditions;

import q.rorbin.badgeview.QBadgeView;

public class MineFragment extends BaseFragment<MinePresenter> implements IView {
    @BindView(R.id.tv_gonghao)
    TextView tvGonghao;
    @BindView(R.id.tv_zhuanye)
    TextView tvZhuanye;
    @BindView(R.id.horizontalProgress)
    HorizontalProgressBar horizontalProgress;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.ll_order_count)
    LinearLayout llOrderCount;
    @BindView(R.id.tv_total_order)
    TextView tvTotalOrder;
    @BindView(R.id.ll_earn)
    LinearLayout llEarn;
    @BindView(R.id.tv_earns)
    TextView tvEarns;
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_order_finish)
    TextView tvOrderFinish;
    @BindView(R.id.tv_order_unpay)
    TextView tvOrderUnpay;
    @BindView(R.id.tv_order_doing)
    TextView tvOrderDoing;
    @BindView(R.id.tv_order_unarrive)
    TextView tvOrderUnarrive;
    @BindView(R.id.tv_order_uncheck)
    TextView tvOrderUncheck;
    @BindView(R.id.rl_personal)
    RelativeLayout rlPersonal;
    @BindView(R.id.im_avatar)
    ImageView imAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_zhangdan)
    RelativeLayout rlZhangdan;
    @BindView(R.id.rl_qrcode)
    RelativeLayout rlQrcode;
    @BindView(R.id.rl_order_list)
    RelativeLayout rlOrderList;
    @BindView(R.id.rl_custom)
    RelativeLayout rlCustom;
    @BindView(R.id.rl_feedback)
    RelativeLayout rlFeedback;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_message)
    RelativeLayout rlMessage;

    /**
     * Set in onCreateView and released in onDestroyView, so the bound view fields are only usable
     * between those two calls.
     */
    Unbinder unbinder;

    /**
     * Assigned in obtainPresenter from the same AppComponent that builds the presenter;
     * handleMessage relies on it to load the avatar.
     */
    ImageLoader imageLoader;
    /**
     * Latest profile result; it stays null until the first what-0 reply, and the QR click checks
     * it before building the dialog.
     */
    MineResult res;
    /**
     * Holds the instance most recently made by newInstance; onHiddenChanged refreshes only when it
     * is non-null.
     */
    static MineFragment fragment;

    public static MineFragment newInstance() {
        fragment = new MineFragment();
        return fragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume requests fresh data, and the presenter's reply is delivered to
        // handleMessage with what 0.
        mPresenter.getData(Message.obtain(this, 0));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions do not call onResume, so the data is reloaded here whenever
        // the fragment becomes visible again.
        if (fragment != null && !hidden) {
            mPresenter.getData(Message.obtain(this, 0));
        }
    }

    @Nullable
    @Override
    public MinePresenter obtainPresenter() {
        // The image loader must be taken here, before any data reply arrives, because case 0 of
        // handleMessage uses it.
        AppComponent appComponent = ArtUtils.obtainAppComponentFromContext(getActivity());
        imageLoader = appComponent.imageLoader();
        return new MinePresenter(appComponent);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArtUtils.makeText(getContext(), message);
    }

    @Override
    public void handleMessage(@NonNull Message message) {
        Preconditions.checkNotNull(message);
        // The what codes are shared with the presenter: 0 is the profile result, -1 is an error
        // text, and 2 is the logout reply requested in onClick.
        switch (message.what) {
            case 0:
                res = (MineResult) message.obj;
                tvGonghao.setText("工号：" + res.getWorkNumber());
                tvName.setText(res.getName());
                StringBuilder indus = new StringBuilder();
                // Industry is parsed only when it is a JSON string; otherwise, or if parsing
                // throws, indus stays empty and the label shows only its prefix.
                if (FastJsonUtils.isJsonStr(res.getIndustry())) {
                    try {
                        List<String> strings = FastJsonUtils.getBeanList(res.getIndustry(), String.class);
                        if (!MethodUtil.isEmpty(strings)) {
                            // Joins the items with the enumeration comma and no trailing
                            // separator, for example ["a","b","c"] becomes "a、b、c".
                            for (int i = 0; i < strings.size(); i++) {
                                if (i == strings.size() - 1) {
                                    indus.append(strings.get(i));
                                } else {
                                    indus.append(strings.get(i)).append("、");
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                tvZhuanye.setText("专业：" + indus.toString());
                // The %d conversion needs an integer score; for a score of 85 the text is "（85分）"
                // followed by the star text.
                tvScore.setText(String.format("（%d分）%s", res.getSynthesis_score(), res.getSynthesis_star()));
                tvTotalOrder.setText(res.getOrder_qty());
                tvEarns.setText("￥" + res.getEarnings());
                tvBalance.setText("￥" + res.getAmount());
                // The bar runs from 0 to 100 with a tick every 10, and the score is used directly
                // as the percent, so a score of 85 is drawn between the 80 and 90 ticks.
                horizontalProgress.setStartNum(0.0f);
                horizontalProgress.setMaxNum(100.0f);
                float[] array = new float[]{0.0f, 10.0f, 20.0f, 30.0f, 40.0f, 50.0f, 60.0f, 70.0f, 80.0f, 90.0f, 100.0f};
                horizontalProgress.setTikeArray(array);
                horizontalProgress.setPercent(res.getSynthesis_score());
                // The avatar is drawn as a circle, with the same placeholder shown while loading
                // and on error; the URL is first passed through CommonUtil.handleImgUrl.
                imageLoader.loadImage(getContext(), ImageConfigImpl
                        .builder()
                        .isCircle(true)
                        .placeholder(R.mipmap.ic_avatar_loading)
                        .errorPic(R.mipmap.ic_avatar_loading)
                        .url(CommonUtil.handleImgUrl(res.getUserpic()))
                        .imageView(imAvatar)
                        .build());
                // The order_num keys "1" to "5" match the status values that onClick passes for
                // the same text views, for example "5" badges tv_order_finish, which opens the
                // list with status 5.
                Map<String, Integer> map = res.getOrder_num();
                // Each badge is a new QBadgeView bound to one status text view, placed at the top
                // end with a gravity offset of 5 and a badge text size of 8.
                QBadgeView qBadgeView = new QBadgeView(getContext());
                qBadgeView.bindTarget(tvOrderFinish)
                        .setGravityOffset(5, 0, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true)
                        .setBadgeNumber(map.get("5"));
                qBadgeView = new QBadgeView(getContext());
                qBadgeView.bindTarget(tvOrderUnpay)
                        .setBadgeNumber(map.get("4"))
                        .setGravityOffset(5, 0, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true);
                qBadgeView = new QBadgeView(getContext());
                qBadgeView.bindTarget(tvOrderDoing)
                        .setBadgeNumber(map.get("3"))
                        .setGravityOffset(5, 0, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true);
                qBadgeView = new QBadgeView(getContext());
                qBadgeView.bindTarget(tvOrderUnarrive)
                        .setBadgeNumber(map.get("2"))
                        .setGravityOffset(5, 0, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true);
                qBadgeView = new QBadgeView(getContext());
                qBadgeView.bindTarget(tvOrderUncheck)
                        .setBadgeNumber(map.get("1"))
                        .setGravityOffset(5, 0, true)
                        .setBadgeGravity(Gravity.END | Gravity.TOP)
                        .setBadgeTextSize(8, true);
                break;
            // The text carried by an error reply is shown as a toast through showMessage.
            case -1:
                showMessage(message.str);
                break;
            case 2:
                // After logout, stored preferences are cleared, the login route is opened, and the
                // host activity is finished so Back does not return to this screen.
                DataHelper.clearShareprefrence(getContext());
                ARouter.getInstance().build("/common/Login").navigation(getContext());
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // super.onCreateView inflates the layout through initView, so binding has to follow it;
        // the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.btn_loginout, R.id.tv_order_finish, R.id.tv_order_unpay, R.id.tv_order_doing, R.id.tv_order_unarrive,
            R.id.tv_order_uncheck, R.id.ll_order_count,
            R.id.ll_earn, R.id.ll_balance, R.id.rl_personal, R.id.rl_zhangdan, R.id.rl_qrcode, R.id.rl_order_list,
            R.id.rl_custom, R.id.rl_feedback, R.id.rl_about_us, R.id.rl_message
    })
    public void onClick(View v) {
        // The five status text views open the same order list with status 5 down to 1, and
        // rl_order_list opens it with status 0.
        switch (v.getId()) {
            case R.id.btn_loginout:
                // what 2 makes the presenter's logout reply land in case 2 of handleMessage.
                mPresenter.loginOut(Message.obtain(this, 2));
                break;
            case R.id.tv_order_finish:
                ARouter.getInstance().build("/app/OrderListActivity").withInt("status", 5).navigation(getContext());
                break;
            case R.id.tv_order_unpay:
                ARouter.getInstance().build("/app/OrderListActivity").withInt("status", 4).navigation(getContext());
                break;
            case R.id.tv_order_doing:
                ARouter.getInstance().build("/app/OrderListActivity").withInt("status", 3).navigation(getContext());
                break;
            case R.id.tv_order_unarrive:
                ARouter.getInstance().build("/app/OrderListActivity").withInt("status", 2).navigation(getContext());
                break;
            case R.id.tv_order_uncheck:
                ARouter.getInstance().build("/app/OrderListActivity").withInt("status", 1).navigation(getContext());
                break;
            case R.id.ll_order_count:
                ARouter.getInstance().build("/app/OrderHistoryActivity").navigation(getContext());
                break;
            case R.id.ll_earn:
                ARouter.getInstance().build("/app/EarningsActivity").navigation(getContext());
                break;
            case R.id.ll_balance:
                // ll_balance and rl_zhangdan lead to the same bill route.
                ARouter.getInstance().build("/app/BillManagerActivity").navigation(getContext());
                break;
            case R.id.rl_personal:
                ARouter.getInstance().build("/app/PersonalActivity").navigation(getContext());
                break;
            case R.id.rl_zhangdan:
                ARouter.getInstance().build("/app/BillManagerActivity").navigation(getContext());
                break;
            case R.id.rl_qrcode:
                // The share code comes with the first data response.
                if (res != null) showDialog();
                break;
            case R.id.rl_order_list:
                ARouter.getInstance().build("/app/OrderListActivity").withInt("status", 0).navigation(getContext());
                break;
            case R.id.rl_custom:
                ARouter.getInstance().build("/app/CustomerActivity").navigation(getContext());
                break;
            case R.id.rl_feedback:
                ARouter.getInstance().build("/app/FeedBackActivity").navigation(getContext());
                break;
            case R.id.rl_about_us:
                ARouter.getInstance().build("/app/AboutUsActivity").navigation(getContext());
                break;
            case R.id.rl_message:
                ARouter.getInstance().build("/app/MessageListActivity").navigation(getContext());
                break;
            default:
                break;
        }
    }

    /**
     * QR bitmap made once when the dialog is first built and shared by its save and share buttons;
     * it stays null if encoding fails.
     */
    Bitmap bm = null;

    /**
     * Writes bmp as PNG under a fresh UUID name inside "wanbangxiu" on external storage; PNG is
     * lossless, so the 90 quality value has no effect. Null is returned when writing fails.
     */
    public String saveBitmap(Bitmap bmp) {
        Log.e(TAG, "保存图片");
        String path = Environment.getExternalStorageDirectory().getAbsolutePath();
        File appDir = new File(path, "wanbangxiu");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // A new UUID name is used for each save, so repeated saves create separate files and the
        // delete branch runs only on a name collision.
        String fileName = MethodUtil.getUUID() + ".png";
        File file = new File(appDir, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();
            Log.i(TAG, "已经保存");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // On success the absolute path is returned, and callers use it for the toast or for
        // sharing.
        return file.getAbsolutePath();
    }

    /**
     * Sends the image file to an app the user picks, passing a FileProvider content URI rather
     * than a file path.
     */
    public void shareSingleImage(String imagePath) {
        Log.d("share", "uri:" + imagePath);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        // The authority is the package name plus ".fileprovider", and getUriForFile throws
        // IllegalArgumentException if the file lies outside the paths configured for that
        // provider.
        shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(),
                getContext().getPackageName() + ".fileprovider", new File(imagePath)));
        // The read grant lets the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.setType("image/*");                   //分享发送的数据类型
        startActivity(Intent.createChooser(shareIntent, "分享到："));      //目标应用选择对话框的标题
    }

    /**
     * Built on the first QR tap and reused for later taps.
     */
    MaterialDialog dialog;

    private void showDialog() {
        // The QR code is encoded only when the dialog is first built, from the res loaded at that
        // moment, so later data refreshes do not change it.
        if (dialog == null) {
            final View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_qrcode, null);
            ImageView im_qrcode = view.findViewById(R.id.im_qrcode);
            try {
                // The share code is encoded at size 240; if a WriterException occurs the image
                // view stays empty and both buttons do nothing, because bm is still null.
                bm = ZXingUtil.createQRCode(res.getShareCode(), 240);
                if (bm != null) {
                    im_qrcode.setImageBitmap(bm);
                }
            } catch (WriterException e) {
                e.printStackTrace();
            }
            view.findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bm != null) {
                        // Each tap writes a new PNG file and shows its path only when the write
                        // succeeded.
                        String image = saveBitmap(bm);
                        if (image != null) {
                            showMessage("已保存至" + image);
                        }
                    }
                }
            });
            view.findViewById(R.id.btn_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bm != null) {
                        // Sharing also saves a new file first, and then shares it from the path
                        // that was returned.
                        String image = saveBitmap(bm);
                        if (image != null) {
                            shareSingleImage(image);
                        }
                    }
                }
            });
            dialog = DialogUtil.init(getActivity())
                    .customView(view, false)
                    .build();
            // The dialog window is placed at the bottom of the screen.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            // The dialog spans the full width at the bottom of the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Checking isShowing avoids calling show on a dialog that is already open when the row is
        // tapped again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
