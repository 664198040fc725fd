/*
 * Single-method callback interface whose onCancelProgress takes no arguments and returns nothing.
 */
package cn.norvedex.kit.http.rx;

/**
 * 回调接口
 *
 */

public  interface ProgressCancelListener {
    void onCancelProgress();
}
