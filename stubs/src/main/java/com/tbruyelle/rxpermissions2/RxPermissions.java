// Stand-in for the unserved RxPermissions2 library: Android runtime permissions as RxJava 2 Observables.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

public class RxPermissions {
    static final String TAG = "RxPermissionsStandIn";
    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    private Context context() {
        return activity != null ? activity : fragment.getActivity();
    }

    private FragmentManager fragmentManager() {
        return activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Emits one Permission per name (granted ones at once, the rest after the system dialog), then completes. */
    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(new ObservableOnSubscribe<Permission>() {
            @Override
            public void subscribe(final ObservableEmitter<Permission> emitter) {
                List<String> pending = new ArrayList<>();
                // Granted names are emitted before any pending one, so emission order can differ
                // from argument order, unlike the library, which keeps argument order. With no
                // names at all, requestEach completes empty and request emits true, where the
                // library throws IllegalArgumentException.
                for (String p : permissions) {
                    if (isGranted(p)) emitter.onNext(new Permission(p, true, false));
                    else pending.add(p);
                }
                if (pending.isEmpty()) {
                    emitter.onComplete();
                    return;
                }
                FragmentManager fm = fragmentManager();
                RxPermissionsFragment headless = (RxPermissionsFragment) fm.findFragmentByTag(TAG);
                if (headless == null) {
                    headless = new RxPermissionsFragment();
                    fm.beginTransaction().add(headless, TAG).commitNowAllowingStateLoss();
                }
                headless.request(pending.toArray(new String[0]), emitter);
            }
        });
    }

    /** Emits true once if every permission is granted, else false. */
    public Observable<Boolean> request(final String... permissions) {
        return requestEach(permissions).toList().map(new Function<List<Permission>, Boolean>() {
            @Override
            public Boolean apply(List<Permission> list) {
                for (Permission p : list) if (!p.granted) return false;
                return true;
            }
        }).toObservable();
    }
}
