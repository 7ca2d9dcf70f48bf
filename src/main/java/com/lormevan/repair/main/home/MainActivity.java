/*
 * Hosts the three-tab home screen, where a RadioGroup swaps fragments kept in a SparseArray keyed
 * by tab id, starting with the record_tab fragment. During setup it asks MainPresenter for the
 * latest version and binds the stored youmengtoken. The presenter calls back UpSucces, which joins
 * the release notes into contest and may show an update PopupWindow that dims the window while it
 * is open. Back must be pressed twice within 1.5 s to finish, and onResume clears App.count.
 */
package com.lormevan.repair.main.home;

import android.app.ActionBar;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.lormevan.repair.App;
import com.lormevan.repair.R;
import com.lormevan.repair.base.BaseSupportActivity;
import com.lormevan.repair.bean.VersionResult;
import com.lormevan.repair.main.home.presenter.MainPresenter;
import com.lormevan.repair.main.home.presenter.contract.MainContract;
import com.lormevan.repair.main.person.PersonFragment;
import com.lormevan.repair.main.sort.SortFragment;
import com.lormevan.repair.official.OfficialFragment;
import com.lormevan.repair.utils.MethodUtil;
import com.lormevan.repair.utils.PreferencesUtils;
import com.lormevan.repair.utils.StatusBarUtil;
import com.lormevan.repair.utils.ToastUtil;
import com.lormevan.repair.utils.youmeng.AppShortCutUtil;

public class MainActivity extends BaseSupportActivity<MainPresenter> implements MainContract.View {

    @BindView(R.id.send_igv)
    ImageView mSendImg;
    @BindView(R.id.send_tv)
    TextView mSendTv;
    @BindView(R.id.tabs_rg)
    RadioGroup mTabRadioGroup;
    @BindView(R.id.send_rl)
    RelativeLayout mSendrl;
    /**
     * Time of the last back press in ms. It starts at 0, so the first press can only show the
     * hint.
     */
    private long mTimeRecord = 0;

    /**
     * Maps each tab's RadioButton id to its fragment. The listener looks up the checked id here,
     * so each tab id needs an entry.
     */
    private SparseArray<Fragment> mFragmentSparseArray;

    private OfficialFragment mOfficialFragment;
    private SortFragment mSortFragment;
    private PersonFragment mPersonFragment;
    private String youmengtoken;

    /**
     * Release notes joined by UpSucces. They stay empty until a result with content arrives, and
     * they are read only when the popup is first built.
     */
    private String contest = "";
   /**
    * Created on the first update prompt and then reused, together with popupView.
    */
   private PopupWindow popupWindow;
   private View popupView;


    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void initEventAndData() {
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setTranslucentForImageView(mContext, null);

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        //fragment
        mFragmentSparseArray = new SparseArray();
        // The keys are the RadioButton ids, so checkedId can index the array directly.
        mFragmentSparseArray.append(R.id.record_tab, new OfficialFragment());
        mFragmentSparseArray.append(R.id.settings_oder, new SortFragment());
        mFragmentSparseArray.append(R.id.settings_my, new PersonFragment());
        //切换监听
        mTabRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The send label turns col_4186E7 while settings_oder is checked, and col_999999
                // otherwise.
                if (checkedId == R.id.settings_oder) {
                    mSendImg.setImageResource(R.drawable.send_tab_no);
                    mSendTv.setTextColor(getResources().getColor(R.color.col_4186E7));
                } else {
                    mSendImg.setImageResource(R.drawable.send_tab_no);
                    mSendTv.setTextColor(getResources().getColor(R.color.col_999999));
                }

                // replace removes whatever is in the container, so only the checked tab's fragment
                // stays attached. The same fragment instance is reused on every switch.
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragment_container, mFragmentSparseArray.get(checkedId))
                        .commit();
            }
        });
        // The change listener is not called for the starting state, so the first tab's fragment is
        // added here.
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mFragmentSparseArray.get(R.id.record_tab)).commit();

        // Both requests start once during setup. The version result comes back through UpSucces.
        mPresenter.getVersion();
        // Reads the token saved under "youmengtoken" and passes it on unchanged.
        youmengtoken = PreferencesUtils.getString(mContext, "youmengtoken");
        mPresenter.BindYoumeng(youmengtoken);
    }

    @Override
    public void showHint(String hint) {
        ToastUtil.show(hint);
    }

    @Override
    public void showNetworkError(int type, String msg) {
        // Only type -1 shows the no-network dialog, and other error types are ignored here.
        if (type == -1) {
            mDialogNoNetwork.show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A press within 1500 ms of the previous one exits. For example, presses at 10000 and
            // 11200 ms differ by 1200, so the second press finishes the activity, while presses at
            // 10000 and 12000 ms show the hint again.
            if (Math.abs(mTimeRecord - System.currentTimeMillis()) <= 1500) {
                finish();
            } else {
                ToastUtil.show("再次点击退出");
            }
            // The time is recorded on every press, so a slow second press restarts the window
            // instead of exiting.
            mTimeRecord = System.currentTimeMillis();
            // Returning true consumes back, so the default handling never runs for it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void UpSucces(VersionResult result) {
        StringBuilder builder = new StringBuilder();
        // Each content line is followed by "\n\r", so ["a","b"] becomes "a\n\rb\n\r". When the
        // list is empty, contest keeps its previous value.
        if (!MethodUtil.isEmpty(result.getVersion_android().getContent())) {
            for (String s : result.getVersion_android().getContent()) {
                builder.append(s);
                builder.append("\n\r");
            }
            contest = builder.toString();
        }
        // The version string is parsed and compared with 21. "22" opens the prompt, and "21" or
        // lower does not. A non-numeric string makes Integer.valueOf throw NumberFormatException.
        if (21 < Integer.valueOf(result.getVersion_android().getVersion())) {
            bottomwindow(mSendrl,result);
        }
    }

    /**
     * Shows the update prompt centred over view. The first call inflates the layout, wires the
     * cancel and update buttons and sets the text. Later calls only show it again, keeping the
     * listeners and text from that first call.
     */
    private void bottomwindow(View view ,VersionResult result) {
        if (null == popupWindow) {
            popupView = View.inflate(mContext, R.layout.pop_update, null);
            popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);//设置点击屏幕其他部分及Back键时PopupWindow是否会自动消失
            popupWindow.setOutsideTouchable(true);//点击弹窗外部时消失
            // Every dismissal, whether by button, outside touch or back, restores full window
            // brightness.
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            popupView.findViewById(R.id.rl_canle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            ((TextView) popupView.findViewById(R.id.tv_contexts)).setText(contest);
            popupView.findViewById(R.id.rl_up).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the download URL with whatever app handles ACTION_VIEW for it, then
                    // closes the prompt.
                    Uri uri = Uri.parse(result.getDown_url_android());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                    popupWindow.dismiss();
                }
            });
        }
        // If the prompt is already showing, it is closed and brightness is restored before it is
        // dimmed and shown again.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();

        }
        // Dims before showing, so the window behind the popup is at 0.3 alpha while the popup is
        // open.
        lightoff();
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * 使灯光变暗
     */
    private void lightoff() {
        // Changes the alpha of the whole activity window, and lighton sets it back to 1.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.3f;
        getWindow().setAttributes(params);
    }

    /**
     * 使灯光开启
     */
    private void lighton() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 1f;
        getWindow().setAttributes(params);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Whenever the shared App.count is non-zero on return to this screen, it is reset to 0 and
        // the reset count is passed to AppShortCutUtil.
        if (App.count!=0){
            App.count=0;
            AppShortCutUtil.setCount(App.count,mContext);
        }
    }
}
