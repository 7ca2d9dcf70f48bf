/*
 * Fragment lifecycle callbacks that log every step through Timber and add three behaviours. Each
 * created fragment is retained across configuration changes. Any view holding the customer phone
 * TextView shows a stored number and dials it once a permission is granted. Each destroyed
 * fragment is passed to the RefWatcher that AppLifecyclesImpl put into the extras cache. That last
 * step needs AppLifecyclesImpl.onCreate to have run first, because both sides use the same
 * IntelligentCache keep key.
 */
package com.lormevan.repair.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.TextView;

import com.squareup.leakcanary.RefWatcher;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.lormevan.repair.R;

import java.util.List;

import me.jessyan.art.integration.cache.IntelligentCache;
import me.jessyan.art.utils.ArtUtils;
import me.jessyan.art.utils.DataHelper;
import me.jessyan.art.utils.PermissionUtil;

import timber.log.Timber;

public class FragmentLifecycleCallbacksImpl extends FragmentManager.FragmentLifecycleCallbacks {

    @Override
    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
        Timber.i(fragment.toString() + " - onFragmentAttached");
    }

    @Override
    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        Timber.i(fragment.toString() + " - onFragmentCreated");
        // Every fragment these callbacks see is marked retained, so its instance and fields
        // survive an activity recreation instead of being rebuilt from savedInstanceState.
        fragment.setRetainInstance(true);
    }

    @Override
    public void onFragmentViewCreated(FragmentManager fm, final Fragment fragment, View v, Bundle savedInstanceState) {
        Timber.i(fragment.toString() + " - onFragmentViewCreated");

        // 布局中含客服电话控件时, 显示电话并点击拨号
        if (v.findViewById(R.id.tv_customer_tel) != null) {
            // The lookup is repeated after the null check, and the view with this ID must be a
            // TextView or the cast throws.
            TextView tvTelephone = (TextView) v.findViewById(R.id.tv_customer_tel);
            // The number is read once, when the view is created, and the click listener captures
            // it. A later change to the stored value therefore shows only after the view is
            // recreated.
            final String tel = DataHelper.getStringSF(fragment.getContext(), "SF_KEY_TEL");
            tvTelephone.setText(tel);
            tvTelephone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dialing waits for the phone permission, requested through RxPermissions
                    // bound to this fragment, with errors routed to the app component's
                    // RxErrorHandler. Both failure callbacks are empty, so a refusal leaves the
                    // click with no visible effect.
                    PermissionUtil.callPhone(new PermissionUtil.RequestPermission() {

                        @Override
                        public void onRequestPermissionSuccess() {
                            // ACTION_DIAL opens the dialer with the number filled in, and the user
                            // still places the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + tel));
                            fragment.startActivity(intent);
                        }

                        @Override
                        public void onRequestPermissionFailure(List<String> permissions) {

                        }

                        @Override
                        public void onRequestPermissionFailureWithAskNeverAgain(List<String> permissions) {

                        }
                    }, new RxPermissions(fragment), ArtUtils.obtainAppComponentFromContext(fragment.getContext()).rxErrorHandler());
                }
            });
        }
    }

    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment fragment, Bundle savedInstanceState) {
        Timber.i(fragment.toString() + " - onFragmentActivityCreated");
    }

    @Override
    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentStarted");
    }

    @Override
    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentResumed");
    }

    @Override
    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentPaused");
    }

    @Override
    public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentStopped");
    }

    @Override
    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment fragment, Bundle outState) {
        Timber.i(fragment.toString() + " - onFragmentSaveInstanceState");
    }

    @Override
    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentViewDestroyed");
    }

    @Override
    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentDestroyed");

        // Uses the same keep key as AppLifecyclesImpl. The cached object is cast back to
        // RefWatcher, and watch() is called on the destroyed fragment.
        RefWatcher refWatcher = (RefWatcher) ArtUtils.obtainAppComponentFromContext(fragment.getActivity()).extras().get(IntelligentCache.getKeyOfKeep(RefWatcher.class.getName()));
        refWatcher.watch(fragment);
    }

    @Override
    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
        Timber.i(fragment.toString() + " - onFragmentDetached");
    }
}
