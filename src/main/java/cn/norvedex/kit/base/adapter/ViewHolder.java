/*
 * Finds a child view, cast to whatever type the caller assigns it to.
 */
package cn.norvedex.kit.base.adapter;

import android.view.View;

/**
 * 行内视图查找
 */
public class ViewHolder {

    @SuppressWarnings("unchecked")
    public static <V extends View> V findViewById(View parent, int id) {
        return (V) parent.findViewById(id);
    }
}
