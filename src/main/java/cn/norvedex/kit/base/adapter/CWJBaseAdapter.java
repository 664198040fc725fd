/*
 * Adapts a growing list to a ListView. Each new row is inflated from the subclass's layout, bound
 * by Butter Knife into a fresh holder from bindHoler, and cached in the row's tag. Every getView
 * call ends in bindData with that holder and the item. Data can only be appended, through
 * addMoreData.
 */
package cn.norvedex.kit.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;

/**
 * 适配器基类：加载行布局，用 ButterKnife 绑定行（BaseHoler），再由子类填数据
 */
public abstract class CWJBaseAdapter<T, H extends BaseHoler> extends BaseAdapter {
    protected Context mContext;
    private final List<T> list = new ArrayList<>();

    public CWJBaseAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public abstract H bindHoler();

    public abstract int getLayoutResId();

    public abstract void bindData(H holder, int position, T item);

    /** 追加数据（复制一份，调用方之后可以清空自己的列表） */
    public void addMoreData(List<T> data) {
        // Null input is ignored without a refresh. addAll copies the elements into this adapter's
        // own list.
        if (data != null) {
            list.addAll(data);
            notifyDataSetChanged();
        }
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
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(getLayoutResId(), parent, false);
            holder = bindHoler();
            ButterKnife.bind(holder, convertView);
            convertView.setTag(holder);
        } else {
            // The cast relies on every recycled row having come from this adapter, which always
            // sets the holder as the tag.
            holder = (H) convertView.getTag();
        }
        bindData(holder, position, list.get(position));
        return convertView;
    }
}
