/*
 * Shows a paged message list in an XListView with pull-to-refresh and load-more, inserting a date
 * header row before each new day. The fields page, lastDate and adapter are shared by the
 * listener, loadMessages and the static helpers addMessages and stopLoading. Refresh resets page
 * to 1, clears the adapter and lastDate, and reloads. Load-more requests the current page unless
 * page is zero or below. nextPage computes the page after a response, or -1 when none is left.
 */
package com.zenlano.menu;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.MessageApi;
import airport.api.Serverimpl.bcia.model.MessageListModel;
import airport.api.Ui.LoadingDialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.customWidget.xListView.XListView;
import com.zenlano.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MenuMessageListActivity extends BaseActivity {
    /**
     * Static, so it is shared across instances; when true, loadMessages skips the loading dialog
     * because the pull-down indicator already shows progress.
     */
    public static boolean  refreshing;
	Context context = this;
	XListView listView;
	MessageListAdapter adapter;
	private LinearLayout backLayout;//返回
	int page;
	/**
	 * Day of the last header inserted; starting at "" forces a header before the first message.
	 */
	String lastDate = new String("");

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.menu_message_list);
		page = 1;
		backLayout =(LinearLayout)findViewById(R.id.ll_back);
		
		// Last stored message update time, or 0 if none is stored, handed to the adapter.
		long time = getSharedPreferences("user_info", 0).getLong("messageUpdateTime", 0);
		 adapter = new MessageListAdapter(context, new Handler(),time,new ArrayList<MessageListModel.MessageGroup>());
		 listView = (XListView) findViewById(R.id.listView);
		 listView.setAdapter(adapter);
		 listView.setLoadMoreEnabled(true);
		 listView.setOnLoadListener(new PullRefreshListener());
		
		backLayout.setOnClickListener(new MessageBackClickListener(this));
		listView.setOnItemClickListener(new MessageItemClickListener(this));
		loadMessages();
	}

	// 按日期分组添加消息，日期变化时先插入一条日期项
	@SuppressWarnings("unchecked")
	static void addMessages(MenuMessageListActivity activity, List list) {
		// Each message's "yyyy-MM-dd HH:mm" time is cut to its day. For example, two messages on
		// one day and one on the next give header, message, message, header, message. lastDate
		// carries over between pages, so a page that continues the same day adds no extra header.
		for (MessageListModel.MessageGroup message : (List<MessageListModel.MessageGroup>) list) {
			String date = DateUtil.convert(message.datetime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
			if (!activity.lastDate.equals(date)) {
				MessageListModel.MessageGroup dateItem = new MessageListModel().new MessageGroup();
				dateItem.dateLabel = date;
				activity.adapter.add(dateItem);
				activity.lastDate = date;
			}
			activity.adapter.add(message);
		}
		activity.adapter.notifyDataSetChanged();
	}

	// 停止刷新和加载，并更新刷新时间
	static void stopLoading(MenuMessageListActivity activity) {
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
	}
	
	final class PullRefreshListener implements XListView.OnLoadListener{

		@Override
		public final void onRefresh() {//下拉
			page =1;
			adapter.clear();
			lastDate = "";
			listView.setLoadMoreEnabled(true);
			refreshing = true;
			loadMessages();
		}

		@Override
		public final void onLoadMore() {//加载更多
			
			// A page of zero or below, as nextPage returns when it runs out, means nothing more to
			// load, so the indicators stop and the no-more hint shows.
			if(page<=0){
				listView.stopRefresh();
				listView.stopLoadMore();
				listView.setFooterHint(
						MenuMessageListActivity.this.getString(R.string.xlistview_footer_hint_no_more));
				return;
			}
			refreshing = false;
			loadMessages();
			// The indicators stop right after the request is sent, not when its response arrives.
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime(
					DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
			
		}	
	}
	/**
	 * For example, totalPage 3 and currentPage 2 give 3, currentPage 3 gives -1, and a totalPage
	 * of 0 or less always gives -1.
	 */
	public static int nextPage(int totalPage,int currentPage){
    	if(totalPage<=0){
    		return -1;
    	}
    	if (totalPage > currentPage) {
    		currentPage ++;
    	}else {
			currentPage =-1;
		}
    	return currentPage;
    	
    }
	private void loadMessages(){
		if(!refreshing){
			LoadingDialog.show(context);
		}
		// The page number is sent as a string, and the response goes to MessageListResponseHandler
		// bound to this activity.
		ServerRequest sr = MessageApi.getMessageList(page+"");
		sr.handler = new MessageListResponseHandler(this);
		sr.send();
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Logs page 508 with the previous page id, then marks 508 as the last page.
		MyApplication.statistics.record("03 508 " + DateUtil.getCurrentTime() + " "
				+ MyApplication.lastPageId);
		MyApplication.lastPageId = 508;
	}
	
}
