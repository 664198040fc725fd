/*
 * Holds a list for a ListView and leaves row creation to a subclass's bindView, which receives the
 * recycled convertView and handles reuse itself.
 */
package cn.norvedex.kit.base.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：子类在 bindView 里生成行
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    private List<T> list;

    public BaseListAdapter(Context mContext, List<T> list) {
        this.mContext = mContext;
        // A null list becomes an empty one, so getCount never has to check for null.
        this.list = list == null ? new ArrayList<T>() : list;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        // The caller's list is kept by reference, not copied. Later changes to it show only after
        // another notifyDataSetChanged.
        this.list = list == null ? new ArrayList<T>() : list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    public abstract View bindView(int position, View convertView, ViewGroup parent);
}
