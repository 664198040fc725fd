/*
 * Builds the More page of the pager and opens either the airport map or the combined search screen
 * from its two entries.
 */
package com.zenlano.more;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zenlano.R;
import com.zenlano.map.BaseMapActivity;
import com.zenlano.viewPager.ViewPagerPage;
import com.zenlano.viewPager.search.PagerItemSearchActivity;

/** 首页的更多页：机场地图和综合搜索的入口 */
public class MorePage extends ViewPagerPage implements View.OnClickListener {

	public MorePage(Context context) {
		super(context);
	}

	@Override
	protected View createView() {
		View page = View.inflate(context, R.layout.more_page, null);
		// The page itself is the click listener for both entries.
		page.findViewById(R.id.tv_more_map).setOnClickListener(this);
		page.findViewById(R.id.tv_more_search).setOnClickListener(this);
		return page;
	}

	@Override
	public void onClick(View v) {
		// Only the map entry's id picks the map; any other click opens search.
		Class<?> screen = v.getId() == R.id.tv_more_map ? BaseMapActivity.class : PagerItemSearchActivity.class;
		context.startActivity(new Intent(context, screen));
	}
}
