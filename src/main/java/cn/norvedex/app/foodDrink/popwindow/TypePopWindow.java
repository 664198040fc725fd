/*
 * Shows a full-width drop-down list of type or area entries in a popup, with the current choice
 * checked. addData fills the list and puts the first entry's name into the outside title view.
 * Tapping a row moves the check to that row and copies its name into the title. Half a second
 * later the popup closes and passes the entry's id to the registered callback.
 */
package cn.norvedex.app.foodDrink.popwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.norvedex.R;
import cn.norvedex.app.home.model.entity.TypeTerminalList;
import cn.norvedex.kit.base.adapter.BaseListAdapter;
import cn.norvedex.kit.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class TypePopWindow extends PopupWindow {
    private OnFoodTypeCallBack callBack;
    private List<TypeTerminalList> list;
    private ListView listView;
    private TypeAdapter adapter;
    private View mView;
    private TextView tvTitle;
    /**
     * Position of the checked row; it starts at 0, matching the first entry whose name addData
     * writes into the title.
     */
    private int index = 0;

    public TypePopWindow(Context context, TextView tvTitle) {
        super(context);
        this.tvTitle = tvTitle;
        mView = LayoutInflater.from(context).inflate(R.layout.home_food_drink_pop, null);
        listView = (ListView) mView.findViewById(R.id.listView);
        this.setFocusable(true);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(context.getResources().getDrawable(R.color.transparent));
        this.setContentView(mView);
        setAnimationStyle(R.style.AnimationFadeIn);
        // The adapter starts over an empty list and receives its rows later through addData.
        list = new ArrayList<>();
        adapter = new TypeAdapter(context, list);
        listView.setAdapter(adapter);
    }

    class TypeAdapter extends BaseListAdapter<TypeTerminalList> {
        public TypeAdapter(Context mContext, List<TypeTerminalList> list) {
            super(mContext, list);
        }

        @Override
        public View bindView(int position, View convertView, ViewGroup parent) {
            View inflate = LayoutInflater.from(mContext).inflate(R.layout.home_food_drink_item_pop_drink, null);

            CheckBox cb = (CheckBox) ViewHolder.findViewById(inflate, R.id.tv_name);
            final TypeTerminalList terminal = getList().get(position);
            cb.setText(terminal.name);
            // Only the row whose position equals index is checked, and every other row is
            // explicitly unchecked.
            if (position == index) {
                cb.setChecked(true);
            } else {
                cb.setChecked(false);
            }
            // The listener captures this row's position and entry, and notifyDataSetChanged
            // rebinds every row so the check moves to the tapped one.
            inflate.setOnClickListener(v -> {
                index = position;
                adapter.notifyDataSetChanged();
                tvTitle.setText(terminal.name);

                // 稍后关闭弹窗，让选中状态先显示出来
                v.postDelayed(() -> {
                    dismiss();
                    // With no callback registered, the popup still closes and the choice reaches
                    // only the title.
                    if (callBack != null) {
                        callBack.onCallBack(terminal.id);
                    }
                }, 500);
            });
            return inflate;
        }
    }

    /**
     * The list needs at least one entry, because get(0) reads its first element for the title;
     * index keeps its previous value.
     */
    public void addData(List<TypeTerminalList> list) {
        adapter.setList(list);
        TypeTerminalList type = list.get(0);
        tvTitle.setText(type.name);
    }

    public void setOnFoodTypeCallBack(OnFoodTypeCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnFoodTypeCallBack {
        void onCallBack(String type);
    }
}
