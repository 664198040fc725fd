/*
 * Lists the messages of one category named in the fragment arguments, fetched through
 * MessagePresenter into a list adapter. bindView, the item click handler and the
 * OnListOperateListener callbacks share a selecting flag and a set of chosen messages. onSwitch
 * toggles select mode, item clicks in that mode toggle a message's membership, and onDelete sends
 * one delete request per chosen message. Outside select mode a click opens the message's detail
 * url in a web page, or, when there is none, passes the message to an AgentActivity screen.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.AirMessage;
import cn.norvedex.app.user.presenters.MessagePresenter;
import cn.norvedex.kit.base.adapter.BaseListAdapter;
import cn.norvedex.kit.base.model.Base;
import cn.norvedex.kit.base.view.BaseFragment;
import cn.norvedex.kit.http.rx.ProgressSubscriber;
import cn.norvedex.kit.ui.AgentActivity;
import cn.norvedex.kit.webView.KitWebActivity;
import cn.norvedex.kit.widget.CWJLoadingView;
import cn.norvedex.utils.jutils.JUtils;

/**
 * 一类消息的列表（参数 EXTRA_VALUE 为类别），公告和我的消息的每页一个；
 * 选择模式下勾选、删除，否则点开详情
 */
public class MessageListFragment extends BaseFragment<MessagePresenter> implements MessagePresenter.IMsgView,
        OnListOperateListener {

    private String filter;
    private boolean selecting;
    /**
     * Lookups use AirMessage's equals and hashCode; the click handler adds and removes the objects
     * taken from the adapter list.
     */
    private final Set<AirMessage> selected = new HashSet<>();
    private BaseListAdapter<AirMessage> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the activity's loading view without animation, because this list reports progress
        // in its own loading view.
        mActivity.getLoadingView().hideLoadingNoAnmation();
        // getArguments must not be null here, so the fragment has to be created with an arguments
        // bundle that carries the category.
        filter = getArguments().getString("com.qianseit.westore.EXTRA_VALUE");
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_list;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void ui(int what, Message msg) {
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CWJLoadingView loading = (CWJLoadingView) view.findViewById(R.id.list_loading);
        // Shown before the first request; this view, not the activity's, is then handed to the
        // presenter.
        loading.showLoading();
        adapter = new BaseListAdapter<AirMessage>(mActivity, null) {
            @Override
            public View bindView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.user_item_message, parent, false);
                }
                AirMessage m = getList().get(position);
                ((TextView) convertView.findViewById(R.id.title)).setText(m.title);
                ((TextView) convertView.findViewById(R.id.date)).setText(m.date);
                CheckBox check = (CheckBox) convertView.findViewById(R.id.check);
                // Checkbox visibility and state are recomputed on every bind, because rows are
                // recycled and mode or selection changes redraw all rows through
                // notifyDataSetChanged.
                check.setVisibility(selecting ? View.VISIBLE : View.GONE);
                check.setChecked(selected.contains(m));
                return convertView;
            }
        };
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, v, position, id) -> {
            AirMessage m = adapter.getList().get(position);
            if (selecting) {
                // remove returns false when the message was not chosen, so one call both unchecks
                // a chosen message and detects that it must be added.
                if (!selected.remove(m)) {
                    selected.add(m);
                }
                adapter.notifyDataSetChanged();
            } else if (!TextUtils.isEmpty(m.detailurl)) {
                KitWebActivity.launch(mActivity, m.title, m.detailurl);
            } else {
                startActivity(AgentActivity.intentForFragment(mActivity, 284)
                        .putExtra("com.qianseit.westore.EXTRA_DATA", m));
            }
        });
        presenter = new MessagePresenter(mActivity, this, IUserRetrofit.class, loading);
        requestAgain();
    }

    @Override
    public void onMsgList(List<AirMessage> msgList) {
        adapter.setList(new ArrayList<>(msgList));
    }

    @Override
    public void requestAgain() {
        presenter.getMsgList(filter, true, false);
    }

    @Override
    public void stopRefresh() {
    }

    @Override
    public void onSwitch() {
        // Either direction of the switch empties the selection, so select mode always starts with
        // nothing checked.
        selecting = !selecting;
        selected.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDelete() {
        if (selected.isEmpty()) {
            JUtils.Toast("请先选择要删除的消息");
            return;
        }
        // Loops over a copy because the success callbacks remove entries from selected.
        for (AirMessage m : new ArrayList<>(selected)) {
            // Each message gets its own request, and only a success removes it from the selection
            // and the list. For example, if three are chosen and one request fails, that message
            // stays listed and checked.
            presenter.deleteMsg(m.id, new ProgressSubscriber<Base>(mActivity, base -> {
                selected.remove(m);
                adapter.getList().remove(m);
                adapter.notifyDataSetChanged();
            }));
        }
    }
}
