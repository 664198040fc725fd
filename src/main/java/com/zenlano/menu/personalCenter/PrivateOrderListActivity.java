/*
 * Lists a user's orders in a pull-to-refresh XListView and loads each page on a background thread.
 * onCreate takes the user ID from the launching Intent, builds an OrderAdapter of JSONObject rows
 * and calls loadOrders, which runs a new OrderListTask on a new Thread and gives it the shared
 * handler. MessageHandler runs on the main thread and reads that task's orders, inserts a date
 * header object whenever the day changes, and moves nextPage forward through the task. On the
 * first non-empty page it also hides the footer if the rows do not fill the screen. The loading
 * flag chooses between a progress dialog and a toast, and RefreshListener either restarts from
 * page 1 or asks for nextPage.
 */
package com.zenlano.menu.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.customWidget.xListView.XListView;
import com.zenlano.service.order.OrderListTask;
import com.zenlano.util.DateUtil;
import com.zenlano.util.DensityUtil;
import com.zenlano.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateOrderListActivity extends BaseActivity
{
	private Context							context = this;
	
	private LinearLayout					backLayout;
	private XListView						listView;
	private OrderAdapter					adapter;
	
	/**
	 * Holds the most recent task, and the handler reads both the orders and the next page from it;
	 * each load replaces it before the new thread starts.
	 */
	private OrderListTask					orderTask;
	
	private Handler 						handler;
	
	private String 							userId;
	
	/**
	 * True only while a pull-to-refresh started the request; when false, loadOrders shows the
	 * progress dialog and a network error opens a cancelable dialog.
	 */
	private boolean loading;
	private String lastDate;
	
	/**
	 * Page to request next. It is 1 at start and after a refresh, and afterwards whatever
	 * orderTask.getNextPage returns; a value of 0 or less makes onLoadMore show the no-more hint.
	 */
	private int nextPage;
	
	/**
	 * Lets the footer-height check run only for the first non-empty page.
	 */
	private boolean needFill = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.private_order_list);
		
		Intent dataIntent = getIntent();
		// getStringExtra returns null when the extra is absent, and that value is passed on to
		// OrderListTask unchanged.
		userId = dataIntent.getStringExtra("userID");
		
		lastDate = "";
		
		handler = new MessageHandler();
		
		nextPage = 1;
		
		backLayout = (LinearLayout) this.findViewById(R.id.ll_back);
		listView = (XListView) findViewById(R.id.listView);
		
		adapter = new OrderAdapter(context, handler, listView, new ArrayList<JSONObject>());
		listView.setAdapter(adapter);
		listView.setPullLoadEnable(true);
		
		listView.setOnLoadListener(new RefreshListener());
		
		backLayout.setOnClickListener(new OrderListBackListener(this));
		
		loadOrders();
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Records the page visit together with the previously shown page code
        MyApplication.statistics.record("03 104 " + DateUtil.currentTime() + " " + MyApplication.lastPageId);
        MyApplication.lastPageId = 104;
    }

	private void loadOrders()
	{	
		if (!loading)
		{
			showTitledDialog(null, getString(R.string.common_toast_net_prompt_down));
		}
		
		// The task captures nextPage at this point, so a later change to the field does not affect
		// a task that is already running.
		orderTask = new OrderListTask(handler, context, userId, nextPage);
		
		new Thread(orderTask).start();
	}
	
	final class MessageHandler extends Handler
	{	
		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case 100:
				{
					dismissCustomDialog();
					
					// Orders are read from orderTask, the task started most recently.
					ArrayList<JSONObject> dataList = orderTask.getOrders();
					
					// An empty page shows a prompt, and hides the list only when it holds no orders.
					if (dataList.size() == 0)
					{
						ToastUtil.showPrompt(context, getString(R.string.personal_center_order_noDataPrompt));
						
						if (adapter.getCount() == 0)
						{
							listView.setVisibility(View.GONE);
						}
						
						// The break that follows leaves nextPage unchanged, so the next load-more
						// asks for the same page again.
						loading = false;
						
						break;
					}
					else
					{
						// Insert a date header item whenever the day changes
						for (JSONObject data : dataList)
						{
							try
							{
								// A record without createDate passes an empty string to reformat.
								String sortTime = DateUtil.reformat(data.optString("createDate", ""), "yyyy-MM-dd HH:mm", "yyyy-MM-dd");
								
								if (!lastDate.equals(sortTime))
								{
									// A header row is a JSONObject whose only key is sortTime.
									JSONObject object = new JSONObject();
									
									object.put("sortTime", sortTime);
									
									adapter.add(object);
									
									lastDate = sortTime;
								}

								adapter.add(data);
							}
							catch (JSONException e)
							{
								e.printStackTrace();
							}
						}
						
						adapter.notifyDataSetChanged();
						
						// Moves forward only after the rows have been added; a result of 0 or less
						// stops further load-more requests.
						nextPage = orderTask.getNextPage(nextPage);
						
						if (needFill)
						{
							needFill = false;
							
							// Hide the footer when the loaded items do not fill the screen
							int totalHeight = 0;
						    for (int i = 0, len = adapter.getCount(); i < len; i++)
						    {
						        // measure(0, 0) passes UNSPECIFIED specs, so each row reports its
						        // natural height.
						        View listItem = adapter.getView(i, null, listView);
						        listItem.measure(0, 0);
						        totalHeight += listItem.getMeasuredHeight();
						    }
						    
						    // Example: rows that sum to 700 px on a 1280 px screen fit within the
						    // screen height minus 53 dp, so the footer is hidden.
						    if (totalHeight <= MyApplication.screenHeight - DensityUtil.dipToPx(context, 53.0F))
						    {
						    	listView.hideFooter();
						    }
						}
					}
					
					loading = false;
					
					break;
				}
				
				case 200:
				{
					dismissCustomDialog();
					
					// Shows the download-failed prompt and keeps the rows already in the list.
					ToastUtil.showPrompt(context, getString(R.string.common_toast_net_down_data_fail));
						
					loading = false;
					
					break;
				}
				
				case 9999:
				{
					// After a refresh the error appears as a toast; otherwise a cancelable dialog
					// opens and loading stays false.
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
			}
		}
	}
	
	final class RefreshListener implements XListView.OnLoadListener
	{
		@Override
		public void onRefresh()
		{
			// Ignored while a refresh is already loading. Otherwise nextPage, the adapter and
			// lastDate are reset so the headers are rebuilt from the first order.
			if (!loading)
			{
				nextPage = 1;
				
				adapter.clear();
				lastDate = "";
				
				listView.setPullLoadEnable(true);
				
				loading = true;
				loadOrders();
				
				// The indicators stop as soon as the thread has started, not when its data
				// arrives.
				listView.stopRefresh();
				listView.stopLoadMore();
				listView.setRefreshTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
			}
		}
		
		@Override
		public void onLoadMore()
		{
			if (nextPage <= 0)
			{
				listView.stopRefresh();
				listView.stopLoadMore();
				listView.setFooterHint(getString(R.string.xlistview_footer_hint_no_more));
			}
			else
			{
				// Clearing loading makes loadOrders show the progress dialog while the next page
				// is fetched.
				loading = false;
				loadOrders();
				
				listView.stopRefresh();
				listView.stopLoadMore();
				listView.setRefreshTime(DateUtil.format(new Date(), "yyyy-MM-dd HH:mm:ss"));
			}
		}
	}
}
