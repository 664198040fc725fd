/*
 * Shows the FAQ list. onViewCreated builds a list adapter, wires item clicks to show or hide
 * answers, creates FeedBackPresenter and requests the list. The presenter then calls back
 * onFeedbackList with the questions. bindView and the click handler share expansion state kept per
 * row position in a SparseBooleanArray, and that state is reset each time a new list arrives.
 */
package cn.norvedex.app.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import cn.norvedex.R;
import cn.norvedex.app.user.model.IUserRetrofit;
import cn.norvedex.app.user.model.entity.FeedBack;
import cn.norvedex.app.user.presenters.FeedBackPresenter;
import cn.norvedex.kit.base.adapter.BaseListAdapter;
import cn.norvedex.kit.base.view.ToolBarFragment;

/**
 * 常见问题（意见反馈页打开）：问题列表，点问题显示或收起答案
 */
public class FaqFragment extends ToolBarFragment<FeedBackPresenter> implements FeedBackPresenter.IFeedBackView {

    private BaseListAdapter<FeedBack> adapter;
    /**
     * Keyed by list position. A position never toggled reads as false, so every answer starts
     * hidden.
     */
    private final SparseBooleanArray expanded = new SparseBooleanArray();

    @Override
    protected int getLayoutResId() {
        return R.layout.user_frag_list;
    }

    @Override
    protected void init() {
        initTitleAndCanBack("常见问题");
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new BaseListAdapter<FeedBack>(mActivity, null) {
            @Override
            public View bindView(int position, View convertView, ViewGroup parent) {
                // Rows are recycled, so answer visibility is set again on every bind from expanded
                // rather than left over from the previous item.
                if (convertView == null) {
                    convertView = mInflater.inflate(R.layout.user_item_faq, parent, false);
                }
                FeedBack f = getList().get(position);
                ((TextView) convertView.findViewById(R.id.question)).setText(f.question);
                ((TextView) convertView.findViewById(R.id.answer)).setText(f.answer);
                convertView.findViewById(R.id.answer).setVisibility(expanded.get(position) ? View.VISIBLE : View.GONE);
                return convertView;
            }
        };
        ListView listView = (ListView) view.findViewById(R.id.listView);
        listView.setAdapter(adapter);
        // Toggles the clicked row in place without refreshing the adapter. For example, the first
        // click on position 2 reads false, stores true and shows the answer; a second click stores
        // false and hides it.
        listView.setOnItemClickListener((parent, v, position, id) -> {
            View answer = v.findViewById(R.id.answer);
            boolean show = !expanded.get(position);
            expanded.put(position, show);
            answer.setVisibility(show ? View.VISIBLE : View.GONE);
        });
        // The presenter gets the activity's loading view, so that view reflects this request.
        presenter = new FeedBackPresenter(mActivity, this, IUserRetrofit.class, mActivity.getLoadingView());
        requestAgain();
    }

    @Override
    public void onFeedbackList(List<FeedBack> feedbackList) {
        // Cleared because the positions in a new list need not line up with the rows expanded in
        // the old one.
        expanded.clear();
        adapter.setList(feedbackList);
    }

    @Override
    public void requestAgain() {
        // Sends "0" with the flags true and false; onViewCreated uses this same call for the first
        // load.
        presenter.getFeedbackList("0", true, false);
    }

    @Override
    public void stopRefresh() {
    }
}
