package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Stand-in for RxPermissions 0.8 (RxJava 1), which no registry serves. request() emits one
 * Boolean: true when every permission is granted. Permissions not yet granted are asked for
 * through Android's runtime permission dialog (a headless fragment receives the answer).
 */
public class RxPermissions {

    private static final String TAG = "RxPermissions";

    private final Context context;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context);
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.defer(() -> {
            if (isGranted(context, permissions)) {
                return Observable.just(true);
            }
            if (!(context instanceof Activity)) {
                return Observable.just(false);
            }
            PermissionFragment fragment = new PermissionFragment();
            fragment.permissions = permissions;
            fragment.result = PublishSubject.create();
            FragmentManager fm = ((Activity) context).getFragmentManager();
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            return fragment.result;
        });
    }

    static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions once it is created, emits the combined answer and removes itself. */
    public static class PermissionFragment extends Fragment {

        String[] permissions;
        PublishSubject<Boolean> result;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                // Recreated by the system without a caller waiting.
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            boolean granted = grantResults.length > 0;
            for (int grant : grantResults) {
                granted &= grant == PackageManager.PERMISSION_GRANTED;
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            result.onNext(granted);
            result.onCompleted();
        }
    }
}
