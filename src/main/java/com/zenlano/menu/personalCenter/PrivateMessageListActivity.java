/*
 * Shows the user's private messages in a pull-to-refresh XListView, fetched from the server one
 * page at a time. onCreate reads the user ID and the stored messageUpdateTime from the user_info
 * preferences, builds an empty MessageAdapter and calls loadMessages, which sends the request with
 * a MessageListCallback attached. addMessages, stopLoading and fillScreen are static, take the
 * activity as an argument, and work directly on its adapter, list view, lastDate and needFill
 * fields. The loading flag decides whether a request shows a blocking dialog and how a network
 * error is reported, and RefreshListener resets the page and the header state before it reloads.
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.customWidget.xListView.XListView;
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import airport.api.Serverimpl.ServerRequest;
import airport.api.Serverimpl.bcia.ServerApi;
import airport.api.Serverimpl.bcia.model.MessageModel;
import airport.api.Ui.UiContext;

public class PrivateMessageListActivity extends BaseActivity
{
	/**
	 * Kept as a field so the inner classes and the static helpers can reach the activity as a
	 * Context.
	 */
	Context context = this;
	
	private LinearLayout					backLayout;
	XListView								listView;
	MessageAdapter							adapter;
	
	private Handler 						handler;
	
	private String 							userMobile;
	private String 							userId;
	
	/**
	 * True only while a pull-to-refresh started the request; when false, loadMessages shows the
	 * progress dialog and a network error opens a cancelable dialog instead of a toast.
	 */
	boolean loading;
	/**
	 * Day of the last header added, in yyyy-MM-dd form; cleared together with adapter.clear() so
	 * that header grouping restarts with the new list.
	 */
	String lastDate;
	
	/**
	 * Page number sent to the server; onLoadMore shows the no-more hint when this is 0 or less.
	 */
	int page;
	int nextPage;
	
	/**
	 * Set to false by fillScreen, and nothing in this class sets it back to true.
	 */
	boolean needFill = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.private_message_list);
		
		lastDate = "";
		
		handler = new MessageHandler();
		page = 1;
		
		backLayout = (LinearLayout) this.findViewById(R.id.ll_back);
		
		// userMobile and userId fall back to empty strings, so a request can go out with an empty
		// userId; messageUpdateTime falls back to 0 before it is handed to the adapter.
		SharedPreferences preferences = getSharedPreferences("user_info", Context.MODE_PRIVATE);
		long messageUpdateTime = preferences.getLong("messageUpdateTime", 0L);
		userMobile = preferences.getString("userMobile", "");
		userId = preferences.getString("userID", "");
		
		adapter = new MessageAdapter(context, handler, messageUpdateTime, new ArrayList<>());
		
		listView = (XListView) findViewById(R.id.listView);
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		
		listView.setOnLoadListener(new RefreshListener());
		
		backLayout.setOnClickListener(new MessageListBackListener(this));
		
		// The first load runs while loading is still false, so the progress dialog is shown.
		loadMessages();
	}
	
	// Adds the messages, inserting a date header item whenever the day changes
	static void addMessages(PrivateMessageListActivity activity, List<MessageModel.Item> list)
	{
		for (MessageModel.Item item : list)
		{
			// Dropping the time part gives every message from one day the same key. For example,
			// two items from one day and one from the next produce header, item, item, header,
			// item.
			String sortTime = DateUtil.reformat(item.createTime, "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
			
			// lastDate carries over between calls, so a later page that continues the same day
			// adds no second header.
			if (!activity.lastDate.equals(sortTime))
			{
				// A header is an otherwise empty Item that only has sortTime set.
				MessageModel.Item header = (new MessageModel()).new Item();
				header.sortTime = sortTime;
				
				activity.adapter.add(header);
				
				activity.lastDate = sortTime;
			}
			
			activity.adapter.add(item);
		}
		
		// The adapter is notified once, after the whole batch has been added.
		activity.adapter.notifyDataSetChanged();
	}
	
	/**
	 * Ends both the refresh and the load-more indicators and records the current time as the last
	 * refresh time.
	 */
	static void stopLoading(PrivateMessageListActivity activity)
	{
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		activity.listView.setRefreshTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
	}
	
	// Hides the footer when the loaded items do not fill the screen
	static void fillScreen(PrivateMessageListActivity activity)
	{
		activity.needFill = false;
		
		int count = activity.adapter.getCount();
		int totalHeight = 0;
		for (int i = 0; i < count; i++)
		{
			// Each row is built off-screen by getView and measured with measure(0, 0), which
			// passes UNSPECIFIED specs, so the sum is made of the rows' natural heights.
			View listItem = activity.adapter.getView(i, null, activity.listView);
			listItem.measure(0, 0);
			totalHeight += listItem.getMeasuredHeight();
		}
		
		// Example: rows that sum to 900 px on a 1920 px screen fall under the screen height minus
		// 53 dp, so the footer is hidden.
		if (totalHeight <= MyApplication.screenHeight - DensityUtil.dipToPx(activity.context, 53.0F))
		{
			activity.listView.hideFooter();
		}
	}
	
	private void loadMessages()
	{
		// When loading is true the pull-to-refresh header already shows progress, so no dialog is
		// opened.
		if (!loading)
		{
			showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		}
		
		UiContext.set(this);
		ServerRequest request = ServerApi.getMessageList(this.userId, String.valueOf(page));
		request.start();
		request.callback = new MessageListCallback(this);
	}
	
	/**
	 * Returns currentPage + 1 while nextPage is greater than currentPage, and -1 otherwise. For
	 * example, nextPage 3 with currentPage 2 gives 3, currentPage 3 gives -1, and a nextPage of 0
	 * or less always gives -1.
	 */
	public final int getNextPage(int currentPage)
	{
		int nextPageIndex = -1;
		
		if (nextPage <= 0)
		{
			nextPageIndex = -1;
		}
		else
		{
			if(nextPage > currentPage)
			{
				nextPageIndex = currentPage + 1;
			}
		}
		
		return nextPageIndex;
	}
	
	/**
	 * Handles the messages posted to handler, which is also given to the adapter. Codes 200 and
	 * 9999 stop the list indicators after their own work, while any other code returns before that
	 * step.
	 */
	final class MessageHandler extends Handler
	{	
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 200:
				{
					dismissCustomDialog();
					
					JSONObject result = (JSONObject) msg.obj;
					ToastUtil.showResult(context, result);
					
					loading = false;
					
					break;
				}
				
				case 9999:
				{
					// After a refresh the error appears as a toast and the flag is cleared;
					// otherwise it opens a cancelable dialog.
					if (loading)
					{
						ToastUtil.showPrompt(context, getString(R.string.common_toast_net_not_connect));
						
						loading = false;
					}
					else
					{
						showCancelableDialog(getString(R.string.common_toast_net_not_connect));
					}
					
					break;
				}
				
				default:
					return;
			}
			
			listView.stopRefresh();
			listView.stopLoadMore();
			listView.setRefreshTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
		}
	}
	
	final class RefreshListener implements XListView.OnLoadListener
	{
		@Override
		public void onRefresh()
		{
			// A refresh that arrives while loading is true is ignored. Otherwise the list restarts
			// from page 1 with an empty adapter and lastDate, so the headers are rebuilt.
			if (!loading)
			{
				page = 1;
				
				adapter.clear();
				lastDate = "";
				
				// Turns pull-to-load back on for the new list.
				listView.setPullLoadEnable(true);
				
				loading = true;
				loadMessages();
			}
		}
		
		@Override
		public void onLoadMore()
		{
			if (page <= 0)
			{
				listView.stopRefresh();
				listView.stopLoadMore();
				listView.setFooterHint(getString(R.string.xlistview_footer_hint_no_more));
			}
			else
			{
				// Clearing loading makes loadMessages show the progress dialog for a load-more.
				loading = false;
				loadMessages();
				
				// The indicators stop as soon as the request has started, not when its reply comes
				// back.
				listView.stopRefresh();
				listView.stopLoadMore();
				listView.setRefreshTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
			}
		}
	}
}
