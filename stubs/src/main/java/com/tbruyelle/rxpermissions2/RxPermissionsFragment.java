// Stand-in for the unserved RxPermissions2 library: headless fragment that asks the system and reports back.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {
    private final SparseArray<ObservableEmitter<Permission>> emitters = new SparseArray<>();
    private final SparseArray<String[]> asked = new SparseArray<>();
    private int nextCode = 1;

    void request(String[] permissions, ObservableEmitter<Permission> emitter) {
        int code = nextCode;
        // Codes cycle 1, 2, … 255, then back to 1, so up to 255 requests can be pending at once.
        // The library's fragment uses one fixed request code and tracks pending permissions by
        // name.
        nextCode = nextCode % 0xff + 1;
        emitters.put(code, emitter);
        asked.put(code, permissions);
        requestPermissions(permissions, code);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        ObservableEmitter<Permission> emitter = emitters.get(requestCode);
        String[] names = asked.get(requestCode);
        if (emitter == null) return;
        emitters.remove(requestCode);
        asked.remove(requestCode);
        // An interrupted request comes back with empty arrays: every asked permission counts as denied.
        for (int i = 0; i < names.length; i++) {
            boolean granted = false;
            for (int j = 0; j < permissions.length && j < grantResults.length; j++) {
                if (names[i].equals(permissions[j])) granted = grantResults[j] == PackageManager.PERMISSION_GRANTED;
            }
            emitter.onNext(new Permission(names[i], granted, !granted && shouldShowRequestPermissionRationale(names[i])));
        }
        emitter.onComplete();
    }
}
