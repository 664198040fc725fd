/*
 * Five-tab bar that drives a ViewPager. setAdapter creates one view per adapter item, gives it the
 * id at the same position in viewIds and a fifth of the screen width, and routes its clicks to one
 * shared listener. A click on a tab other than the selected one styles it as selected, shows the
 * page at the matching index without animation and calls onPageSelected on that page in the
 * HomeActivity's pageList. It then styles the old tab as unselected and calls its
 * onPageUnselected. setViewPager must be called, and the context must be a HomeActivity, before
 * any tab is clicked.
 */
package com.zenlano.customWidget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.LogUtil;
import com.zenlano.home.HomeActivity;

import java.util.ArrayList;

public class HorizontalScrollLayout extends LinearLayout {

    /**
     * One instance is shared by every tab; it tells tabs apart by view id.
     */
    private TabClickListener tabClickListener;

    private Context context;
    private ViewPager viewPager;
    /**
     * Id of the tab currently shown as selected; starts at the home tab, so a first click on home
     * does nothing.
     */
    private int previousViewId;
    /**
     * Id of the tab last clicked; read by updateTabIcon when which is 0.
     */
    private int currentViewId;
    /**
     * Tab ids in page order, so position i in this list is ViewPager page i, e.g.
     * view_icon_traffic is page 2.
     */
    private ArrayList<Integer> viewIds;
    private ArrayAdapter adapter;

    public HorizontalScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        tabClickListener = new TabClickListener();
        previousViewId = R.id.view_icon_home;

        viewIds = new ArrayList<Integer>();
        viewIds.add(R.id.view_icon_home);
        viewIds.add(R.id.view_icon_services);
        viewIds.add(R.id.view_icon_traffic);
        viewIds.add(R.id.view_icon_shopping);
        viewIds.add(R.id.view_icon_map);
    }

    public final void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    public final void setAdapter(ArrayAdapter adapter) {
        this.adapter = adapter;

        for (int i = 0; i < adapter.getCount(); i++) {
            View itemView = adapter.getView(i, null, null);
            // The adapter must have at most five items, since viewIds.get throws for a position
            // past its end.
            itemView.setId(viewIds.get(i));
            itemView.setOnClickListener(tabClickListener);
            setOrientation(LinearLayout.HORIZONTAL);
            setGravity(Gravity.CENTER_VERTICAL);

            // E.g. 1080 / 5 = 216 px per tab; integer division drops any remainder.
            int itemWidth = MyApplication.screenWidth / 5;
            LayoutParams layoutParams = new LayoutParams(itemWidth, LayoutParams.MATCH_PARENT);
            addView(itemView, layoutParams);

        }
    }

    /**
     * Sets one tab's icon: which 0 picks the selected icon of currentViewId, any other value picks
     * the unselected icon of previousViewId, so the ImageView passed must belong to that tab; ids
     * without a case leave the icon as it is.
     */
    private void updateTabIcon(ImageView imageView, int which) {
        if (which == 0) {    //选中
            switch (currentViewId) {
                case R.id.view_icon_home:
                    imageView.setImageResource(R.drawable.icon_home_selected);
                    break;
                case R.id.view_icon_search:
                    // Selecting the search tab stores false under isshoured in the user_info
                    // preferences, which the unselected branch reads back.
                    MyApplication.getInstance().getSharedPreferences("user_info", 0).edit().putBoolean("isshoured", false).commit();
                    imageView.setImageResource(R.drawable.icon_search_selected);
                    break;
                case R.id.view_icon_attention:
                    imageView.setImageResource(R.drawable.icon_attention_selected);
                    break;
                case R.id.view_icon_services:
                    imageView.setImageResource(R.drawable.icon_services_selected);
                    break;
                case R.id.view_icon_shopping:
                    imageView.setImageResource(R.drawable.icon_shopfood_selected);
                    break;
                case R.id.view_icon_food:
                    imageView.setImageResource(R.drawable.icon_food_selected);
                    break;
                case R.id.view_icon_traffic:
                    imageView.setImageResource(R.drawable.icon_traffic_selected);
                    break;
                case R.id.view_icon_park:
                    imageView.setImageResource(R.drawable.icon_park_selected);
                    break;
                case R.id.view_icon_map:
                    imageView.setImageResource(R.drawable.icom_more);
                    break;
            }
        } else {    //未选中
            switch (previousViewId) {
                case R.id.view_icon_home:
                    imageView.setImageResource(R.drawable.icon_home);
                    break;
                case R.id.view_icon_search:
                    // The red search icon is shown while isshoured is true, which is also the
                    // default when the key was never stored.
                    boolean shoured = MyApplication.getInstance().getSharedPreferences("user_info", 0).getBoolean("isshoured", true);
                    if (shoured) {
                        imageView.setImageResource(R.drawable.icon_search_red);
                    } else {
                        imageView.setImageResource(R.drawable.icon_search);
                    }
                    break;
                case R.id.view_icon_attention:
                    imageView.setImageResource(R.drawable.icon_attention);
                    break;
                case R.id.view_icon_services:
                    imageView.setImageResource(R.drawable.icon_services);
                    break;
                case R.id.view_icon_shopping:
                    imageView.setImageResource(R.drawable.icon_shopfood_unselected);
                    break;
                case R.id.view_icon_food:
                    imageView.setImageResource(R.drawable.icon_food);
                    break;
                case R.id.view_icon_traffic:
                    imageView.setImageResource(R.drawable.icon_traffic);
                    break;
                case R.id.view_icon_park:
                    imageView.setImageResource(R.drawable.icon_park);
                    break;
                case R.id.view_icon_map:
                    imageView.setImageResource(R.drawable.icom_more_select);
                    break;
            }
        }
    }

    //Tab点击监听器
    final class TabClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            currentViewId = v.getId();
            LogUtil.log("attention", "previousViewId=" + previousViewId + "---currentViewId=" + currentViewId);
            // Clicking the tab that is already selected changes nothing, neither styling nor page
            // callbacks.
            if (previousViewId != currentViewId) {
                View view = v;
                ImageView imageView = (ImageView) view
                        .findViewById(R.id.imageView);
                TextView textView = (TextView) view
                        .findViewById(R.id.textView);
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                // currentViewId was set from this click just above, so the selected icon is chosen
                // for the clicked tab.
                updateTabIcon(imageView, 0);
                switch (v.getId()) {
                    case R.id.view_icon_home:
                        // The second argument false switches pages without the scroll animation.
                        viewPager.setCurrentItem(0, false);
                        imageView.setImageResource(R.drawable.icon_home_selected);
                        ((HomeActivity) context).pageList.get(0).onPageSelected();
                        break;
                    case R.id.view_icon_services:
                        viewPager.setCurrentItem(1, false);
                        ((HomeActivity) context).pageList.get(1).onPageSelected();
                        break;
                    case R.id.view_icon_traffic:
                        viewPager.setCurrentItem(2, false);
                        ((HomeActivity) context).pageList.get(2).onPageSelected();
                        break;
                    case R.id.view_icon_shopping:
                        viewPager.setCurrentItem(3, false);
                        ((HomeActivity) context).pageList.get(3).onPageSelected();
                        break;
                    case R.id.view_icon_map:
                        viewPager.setCurrentItem(4, false);
                        ((HomeActivity) context).pageList.get(4).onPageSelected();
                        break;

                    default:
                        break;
                }
                // findViewById searches this layout's own tabs; the previous tab must exist here,
                // so the adapter must have produced the home tab before the first click.
                view = findViewById(previousViewId);
                imageView = (ImageView) view.findViewById(R.id.imageView);
                textView = (TextView) view.findViewById(R.id.textView);
                textView.setTextColor(Color.parseColor("#5E7696"));
                // Must run before previousViewId is updated below, because updateTabIcon uses it
                // to pick the old tab's unselected icon.
                updateTabIcon(imageView, 1);
                switch (previousViewId) {
                    case R.id.view_icon_home:
                        ((HomeActivity) context).pageList.get(0).onPageUnselected();
                        break;
                    case R.id.view_icon_services:
                        ((HomeActivity) context).pageList.get(1).onPageUnselected();
                        break;
                    case R.id.view_icon_traffic:
                        ((HomeActivity) context).pageList.get(2).onPageUnselected();
                        break;
                    case R.id.view_icon_shopping:
                        ((HomeActivity) context).pageList.get(3).onPageUnselected();
                        break;
                    case R.id.view_icon_map:
                        ((HomeActivity) context).pageList.get(4).onPageUnselected();
                        break;
                    default:
                        break;
                }
                // Updated last, after both tabs and both page callbacks have used the old value.
                previousViewId = currentViewId;
            }
        }
    }

}
