/*
 * Plain holder of a label, a bitmap and a click listener, with public mutable fields and no logic.
 */
package cn.norvedex.kit.sharesdk.onekeyshare;

import android.graphics.Bitmap;
import android.view.View;

/**
 * 自定义分享平台的名称、图标和点击事件
 *
 */
public class CustomerLogo {
    public String label;
    public Bitmap logo;
    public View.OnClickListener listener;
}
