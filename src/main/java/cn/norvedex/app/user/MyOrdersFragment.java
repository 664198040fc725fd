/*
 * Shows the user's orders filtered by a category radio group and a status radio group. load reads
 * which buttons are checked, maps them to type and filter codes, and asks OrderListPresenter for
 * the list. onOrderList refills the shared orders list and refreshes the RecyclerView, whose
 * adapter reads from that list. init uses recyclerView and the radio fields, so they must be
 * assigned before it runs.
 */
package cn.norvedex.app.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.OrderList;
import cn.norvedex.app.user.presenters.OrderListPresenter;
import cn.norvedex.kit.base.view.ToolBarFragment;

/**
 * 我的订单：类别（餐饮 1、服务 2、票务 3）x 状态（全部 0、进行中 1、已完成 2）
 */
public class MyOrdersFragment extends ToolBarFragment<OrderListPresenter> implements OrderListPresenter.IOrderListView {
    RadioButton radioDish;
    RadioButton radioService;
    RadioButton radioTicket;
    RadioGroup categoryGroup;
    RadioButton radioAll;
    RadioButton radioProcessing;
    RadioButton radioDone;
    RadioGroup statusGroup;
    RecyclerView recyclerView;

    /**
     * Backs the adapter. It is refilled in place, never replaced, so the adapter always reads the
     * current contents.
     */
    private final List<OrderList> orders = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_my_orders;
    }

    @Override
    protected void init() {
        initTitleAndCanBack("我的订单");
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, so an empty anonymous subclass wraps each row, and
                // binding finds the row's views on itemView each time.
                return new RecyclerView.ViewHolder(mInflater.inflate(R.layout.user_item_order, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                OrderList o = orders.get(position);
                View v = holder.itemView;
                ((TextView) v.findViewById(R.id.order_number)).setText("订单编号：" + o.orderno);
                ((TextView) v.findViewById(R.id.name)).setText(o.name);
                ((TextView) v.findViewById(R.id.price)).setText("￥" + o.price);
                ((TextView) v.findViewById(R.id.expirydate)).setText(o.expirydate);
                ((TextView) v.findViewById(R.id.order_status)).setText("2".equals(o.status) ? "已完成" : "进行中");
            }

            @Override
            public int getItemCount() {
                return orders.size();
            }
        });
        presenter = new OrderListPresenter(mActivity, this, IUserRetrofit.class, mActivity.getLoadingView());
        // Only the category group gets a change listener here; any category change reloads
        // immediately.
        categoryGroup.setOnCheckedChangeListener((group, checkedId) -> load());
        load();
    }

    @Override
    public void onClick(View v) {
        load();
    }

    private void load() {
        // Category falls back to "1" when neither service nor ticket is checked; for example,
        // ticket checked gives "3".
        String type = radioService.isChecked() ? "2" : radioTicket.isChecked() ? "3" : "1";
        // Processing maps to "1", done to "2", anything else to "0". For example, service with
        // done sends type "2" and filter "2".
        String filter = radioProcessing.isChecked() ? "1" : radioDone.isChecked() ? "2" : "0";
        presenter.getOrderList(type, filter, true, false);
    }

    @Override
    public void onOrderList(List<OrderList> orderList) {
        orders.clear();
        // A null result empties the list instead of failing, and the adapter still refreshes.
        if (orderList != null) {
            orders.addAll(orderList);
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void stopRefresh() {
    }
}
