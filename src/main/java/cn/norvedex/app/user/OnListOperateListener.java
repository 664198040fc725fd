/*
 * Lets a host forward its select and delete buttons to the current list page.
 */
package cn.norvedex.app.user;

public interface OnListOperateListener {
    void onSwitch();

    void onDelete();
}
