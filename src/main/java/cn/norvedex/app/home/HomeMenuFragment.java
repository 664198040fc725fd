/*
 * Builds one page of menu cells from the FunctionList items in the "list" argument, adding one
 * cell per item to a GridLayout with its name and Glide-loaded icon. A tap opens the item by its
 * view code. "0" starts AgentActivity on fragment 256 with the item's value as extra, "1" opens
 * item.url in KitWebActivity, and any other code does nothing.
 */
package cn.norvedex.app.home;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.norvedex.R;
import cn.norvedex.app.home.model.entity.FunctionList;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.webView.KitWebActivity;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 首页功能导航的一页（参数 list，最多 6 项）：view 为 "0" 打开商户（256，value 为商户 id），"1" 打开网页 url
 */
public class HomeMenuFragment extends BaseFragment {

    @Override
    protected int getLayoutResId() {
        return R.layout.home_menu_fragment;
    }

    @Override
    protected void init() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GridLayout grid = (GridLayout) view.findViewById(R.id.gl_menu);
        // The "list" argument must be present; no count limit is enforced here, and every item
        // becomes a cell.
        List<FunctionList> list = (List<FunctionList>) getArguments().getSerializable("list");
        for (final FunctionList item : list) {
            // Inflated with attachToRoot false so the grid supplies the layout params; the cell is
            // added explicitly below.
            View cell = mInflater.inflate(R.layout.home_menu_item, grid, false);
            ((TextView) cell.findViewById(R.id.tv_menu_name)).setText(item.name);
            Glide.with(this).load(item.imageUrl).into((ImageView) cell.findViewById(R.id.iv_menu_icon));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    open(item);
                }
            });
            grid.addView(cell);
        }
    }

    private void open(FunctionList item) {
        // Codes other than "0" and "1" fall through, and the tap has no effect.
        if ("0".equals(item.view)) {
            startActivity(AgentActivity.intentForFragment(mActivity, 256)
                    .putExtra("com.qianseit.westore.EXTRA_VALUE", item.value));
        } else if ("1".equals(item.view)) {
            KitWebActivity.launch(mActivity, item.name, item.url);
        }
    }

    @Override
    protected void ui(int what, Message msg) {
    }
}
