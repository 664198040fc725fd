/*
 * Profile screen that shows the stored user's mobile number and avatar and offers logout, a
 * password change link and avatar replacement. Replacing the avatar takes two activity results:
 * the picker returns a path under REQUEST_IMAGE, and cropImage then starts a crop activity that
 * writes to a temp file kept in cacheFile. Under CROP_IMAGES, that file is uploaded through the
 * presenter, after which the cached UserInfo and the image view are updated. Camera and storage
 * permissions are requested in init, and the picker opens only if they were granted. The temp file
 * is deleted after a successful upload and again in onDestroy.
 */
package cn.norvedex.app.user;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.HeadPhoto;
import cn.norvedex.app.user.model.entity.UserInfo;
import cn.norvedex.app.user.presenters.PersonalPresenter;
import cn.norvedex.kit.base.BaseApplication;
import cn.norvedex.kit.base.model.IBaseView;
import cn.norvedex.kit.base.view.ToolBarFragment;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.http.rx.SubscriberOnNextListener;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.utils.GlideCircleTransform;
import cn.norvedex.utils.jutils.JUtils;

import com.blankj.utilcode.utils.FileUtils;
import com.blankj.utilcode.utils.RegularUtils;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

/**
 * 个人信息
 */
public class PersonalFragment extends ToolBarFragment<PersonalPresenter> implements
        IBaseView {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.et_username)
    TextView etUsername;


    /**
     * Request codes that onActivityResult uses to tell the picker result from the crop result, so
     * the two values must differ.
     */
    private static final int REQUEST_IMAGE = 2; //选取图片
    private static final int CROP_IMAGES = 3; //图片裁切
    /**
     * Set when the crop starts and read when its result arrives, so it must hold its value across
     * the round trip to the crop activity.
     */
    private File cacheFile; //头像缓存文件

    /**
     * Stays false until the permission request emits, so a tap on the avatar before then shows the
     * toast.
     */
    private boolean isPermission;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity.getLoadingView().hideLoadingNoAnmation();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_personal;
    }

    @Override
    protected void init() {
        presenter = new PersonalPresenter(mActivity, this, IUserRetrofit.class);

        // With several permissions, request emits true only when all of them are granted.
        RxPermissions.getInstance(mActivity)
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        isPermission = true;
                    } else {
                        isPermission = false;
                    }
                });

    }

    @Override
    public void initView() {
        initTitleAndCanBack("个人信息修改");
    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is read on every resume rather than once, so changes made while another screen
        // was on top appear on return.
        UserInfo userInfo = BaseApplication.getInstance().getUserInfo();
        // A null user skips the whole block and leaves the views as inflated.
        if (null != userInfo) {
            // Only a mobile number that passes the exact-format check is shown. An empty or
            // malformed value shows 未绑定 and makes the label clickable.
            if (!TextUtils.isEmpty(userInfo.mobile) && RegularUtils.isMobileExact(userInfo.mobile)) {
                etUsername.setText(userInfo.mobile);
            } else {
                etUsername.setText("未绑定");
                etUsername.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(AgentActivity.intentForFragment(mActivity, 18));
                    }
                });
            }

            Glide.with(mActivity)
                    .load(userInfo.headPhoto)
                    .placeholder(R.drawable.kit_icon_head)
                    .into(ivHead);
        }
    }

    @Override
    @OnClick({R.id.iv_head, R.id.btn_login_out, R.id.modify_password})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head:
                if (isPermission) {
                    // The picker opens in single-select mode with a camera entry, and its result
                    // comes back under REQUEST_IMAGE.
                    Intent intent = new Intent(mActivity, MultiImageSelectorActivity.class);
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, true); //显示照相机
                    intent.putExtra(MultiImageSelectorActivity.EXTRA_SELECT_MODE, MultiImageSelectorActivity.MODE_SINGLE);
                    startActivityForResult(intent, REQUEST_IMAGE);
                } else {
                    JUtils.Toast("未获取权限,请到应用中设置");
                }
                break;
            case R.id.btn_login_out: //退出登录
                 // Logout clears all shared preferences, drops the in-memory user and closes the
                 // host activity.
                 JUtils.getSharedPreference().clear();
                BaseApplication.getInstance().setUserInfo(null);
                mActivity.finish();
                break;
            case R.id.modify_password:
                startActivity(AgentActivity.intentForFragment(mActivity, 4));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results of either request are ignored, so a cancelled crop leaves cacheFile
        // for onDestroy to delete.
        if (resultCode == Activity.RESULT_OK) {
            // Single-select mode means only the first path is used.
            if (requestCode == REQUEST_IMAGE) {
                /** 获取选择图片 **/
                if (resultCode == Activity.RESULT_OK) {
                    List<String> photoList = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
                    // cacheFile is assigned before the crop activity finishes; the file gets its
                    // content only when the crop completes.
                    cacheFile = cropImage(photoList.get(0));
                }
            } else if (requestCode == CROP_IMAGES) {
                /** 更新头像 **/
                presenter.updateHeadPhoto(cacheFile,
                        new ProgressSubscriber<>(mActivity, new SubscriberOnNextListener<HeadPhoto>() {
                            @Override
                            public void onNext(HeadPhoto headPhoto) {
                                // On success the temp file is deleted, the new avatar URL is
                                // written into the cached UserInfo and passed back to setUserInfo,
                                // and the avatar reloads as a circle with the default icon as
                                // placeholder and on error.
                                FileUtils.deleteFile(cacheFile);
                                UserInfo loginInfo = BaseApplication.getInstance().getUserInfo();
                                loginInfo.headPhoto = headPhoto.headPhoto;
                                BaseApplication.getInstance().setUserInfo(loginInfo);
                                Glide.with(mActivity)
                                        .load(headPhoto.headPhoto)
                                        .transform(new GlideCircleTransform(mContext))
                                        .placeholder(R.drawable.kit_icon_head)
                                        .error(R.drawable.kit_icon_head)
                                        .crossFade()
                                        .into(ivHead);
                            }
                        }));
            }
        }
    }

    /**
     * 图片裁剪
     */
    private File cropImage(String uri) {

        //新建文件
        File file = createTmpFile(mActivity);
        // The parent directory is created if it is missing so the crop activity can write the
        // output file.
        if (!file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // Both the output file and the picked source file become content URIs through the same
        // FileProvider authority. getUriForFile throws IllegalArgumentException if a path lies
        // outside the directories that provider shares.
        Uri newUri = FileProvider.getUriForFile(mActivity, "com.zenlano.fileprovider", file);
        Uri url = FileProvider.getUriForFile(mActivity, "com.zenlano.fileprovider", new File(uri));

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(url, "image/*");
        // Every activity that handles the crop intent is granted read and write access to both
        // URIs, because the crop app reads the source and writes the output.
        List<ResolveInfo> resInfoList = mActivity.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            mActivity.grantUriPermission(packageName, newUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mActivity.grantUriPermission(packageName, url, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);//裁切宽高比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("output", newUri);
        // The output is a 480 by 480 square written to newUri as JPEG; with return-data false it
        // is not returned as a bitmap in the result data.
        intent.putExtra("outputX", 480);
        intent.putExtra("outputY", 480);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        startActivityForResult(intent, CROP_IMAGES);

        // Returned right away, before cropping ends, so the caller can keep the file for the
        // CROP_IMAGES result.
        return file;
    }

    /**
     * 创建临时裁切文件
     *
     * @param context 上下文
     */
    public File createTmpFile(Context context) {
        // 获取sdcard状态
        String state = Environment.getExternalStorageState();
        // 判断是否已经挂载
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            // When external storage is mounted the file goes in the app's external cache, and
            // otherwise in the internal cache. Its name is multi_image_ followed by the current
            // time in yyyyMMdd_HHmmss form and .jpg.
            File externalCacheDir = context.getExternalCacheDir();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "multi_image_" + timeStamp;
            return new File(externalCacheDir, imageFileName + ".jpg");
        }
        File cacheDir = context.getCacheDir();
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "multi_image_" + timeStamp;
        return new File(cacheDir, imageFileName + ".jpg");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any temp crop file still left, for example after a cancelled crop or an upload
        // that never reached onNext.
        FileUtils.deleteFile(cacheFile);
    }

}
