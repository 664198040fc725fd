/*
 * Shows one service's VIP rooms as three swipeable pages, each a VipPageView that is fed a server
 * code. onCreate reads the service name from the launching intent, builds the pages, loads only
 * the first page, then sizes the tab indicator to a third of the screen width. Tab clicks move the
 * pager, and page changes reach onPageSelected, which maps the page index to a server code through
 * selectServer, loads that page and slides the indicator. serverCode is shared mutable state, so
 * selectServer must run right before each loadData call for the page to receive the code for its
 * own index.
 */
package com.zenlano.viewPager.services.html.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.viewPager.MyViewPagerAdapterServiceVip;
import com.zenlano.viewPager.ServicePage;

import java.util.ArrayList;

public class ServiceVipRoomActivity extends BaseActivity {
    
    private Context context = this;
    
    private String serviceName;
    
    private String serverCode;
    
    private ImageView indicateImage;
    
    private ViewPager viewPager;
    private TextView titleView;
    
    private LinearLayout llBack;
    
    ArrayList<Object> pages;
    
    TextView[] navigationTabs;
    
    private int currentIndex = 0;
    
    int selectedIndex = 0;
    
    private int tabWidth;
    
    private VipPageView firstPageView;
    private VipPageView secondPageView;
    private VipPageView thirdPageView;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.service_vip_room);
        
        // The intent must carry "service_name", because equals is called on it here and in
        // selectServer; any value other than "firstClass" picks the second set of codes and the
        // second title.
        serviceName = getIntent().getStringExtra("service_name");
        
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        
        pages = new ArrayList<Object>();
        
        firstPageView = new VipPageView(context);
        secondPageView = new VipPageView(context);
        thirdPageView = new VipPageView(context);
        
        pages.add(firstPageView);
        pages.add(secondPageView);
        pages.add(thirdPageView);
        
        // Only the first page gets initView and loadData here; the other pages receive their data
        // when onPageSelected fires for them.
        selectServer(serviceName, 0);
        
        firstPageView.initView();
        firstPageView.loadData(serverCode);
        
        viewPager.setAdapter(new MyViewPagerAdapterServiceVip(pages));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new VipPageChangeListener());
        
        llBack = (LinearLayout) findViewById(R.id.ll_back);
        
        titleView = (TextView) findViewById(R.id.tv_title);
        if (serviceName.equals("firstClass")) {
            titleView.setText("头等舱、公务舱");
        } else {
            titleView.setText("银行VIP");
        }
        
        // The array is sized from pages but exactly three tab views are looked up, so pages and
        // tabs must both stay at three.
        navigationTabs = new TextView[pages.size()];
        navigationTabs[0] = (TextView) findViewById(R.id.navigation_t1);
        navigationTabs[1] = (TextView) findViewById(R.id.navigation_t2);
        navigationTabs[2] = (TextView) findViewById(R.id.navigation_t3);
        indicateImage = (ImageView) findViewById(R.id.indicateImageView);
        
        // With a screen width of 1080 px, tabWidth is 360; the indicator is one tab wide and every
        // offset below is a multiple of this width.
        tabWidth = MyApplication.screenWidth / 3;
        
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) indicateImage.getLayoutParams();
        layoutParams.width = tabWidth;
        
        // The image matrix shifts the indicator's drawn content right by one tab width, while page
        // changes move the view itself with TranslateAnimation.
        Matrix matrix = new Matrix();
        matrix.postTranslate(tabWidth, 0);
        indicateImage.setImageMatrix(matrix);
        
        bindListeners();
    }
    
    /**
     * Maps a service name and page index to serverCode: "firstClass" with index 1 gives
     * "server_102", and any other name with index 1 gives "server_105". An index outside 0 to 2
     * leaves serverCode unchanged.
     */
    private void selectServer(String serverName, int num) {
        if (serverName.equals("firstClass")) {
            switch (num) {
                case 0:
                    serverCode = "server_101";
                    break;
                case 1:
                    serverCode = "server_102";
                    break;
                case 2:
                    serverCode = "server_103";
                    break;
            }
        } else {
            switch (num) {
                case 0:
                    serverCode = "server_104";
                    break;
                case 1:
                    serverCode = "server_105";
                    break;
                case 2:
                    serverCode = "server_106";
                    break;
            }
        }
    }
    
    private void bindListeners() {
        clickListener = new VipClickListener();
        llBack.setOnClickListener(clickListener);
        
        // Relies on navigationTabs having the same length as pages.
        for (int i = 0; i < pages.size(); i++) {
            navigationTabs[i].setOnClickListener(clickListener);
        }
    }
    
    // Highlights the tab at the given index and restores the previously selected one
    static void updateSelectedTab(ServiceVipRoomActivity activity, int index) {
        // The guard skips out-of-range indexes and the tab that is already selected. With
        // selectedIndex 0 and index 2, tab 2 takes the selected colour, tab 0 is greyed and
        // selectedIndex becomes 2.
        if (index >= 0 && index <= activity.pages.size() - 1 && activity.selectedIndex != index) {
            activity.navigationTabs[index].setTextColor(Color.parseColor("#1D375C"));
            activity.navigationTabs[activity.selectedIndex].setTextColor(Color.parseColor("#AAAAAA"));
            activity.selectedIndex = index;
        }
    }
    
    final class VipClickListener implements View.OnClickListener {
        
        @Override
        public final void onClick(View v) {
            // Tab clicks jump without smooth scrolling; the pager then reports the new page to
            // VipPageChangeListener, which loads it.
            switch (v.getId()) {
                case R.id.ll_back:
                    finish();
                    break;
                case R.id.navigation_t1:
                    selectServer(serviceName, 0);
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.navigation_t2:
                    selectServer(serviceName, 1);
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.navigation_t3:
                    selectServer(serviceName, 2);
                    viewPager.setCurrentItem(2, false);
                    break;
            }
        }
    }
    
    private VipClickListener clickListener;
    
    final class VipPageChangeListener implements ViewPager.OnPageChangeListener {
        
        @Override
        public final void onPageScrollStateChanged(int arg0) {
            
        }
        
        @Override
        public final void onPageScrolled(int arg0, float arg1, int arg2) {
            
        }
        
        @Override
        public final void onPageSelected(int i) {
            
            // serverCode is set immediately before loadData so that page i gets its own code
            // rather than the previous page's.
            selectServer(serviceName, i);
            ((ServicePage) pages.get(i)).loadData(serverCode);
            
            // Offsets are measured from the first tab: with tabWidth 360, moving from page 0 to
            // page 2 animates from 0 to 720. currentIndex is updated before the animation so the
            // next change starts from this tab.
            float from = tabWidth * currentIndex;
            float to = tabWidth * i;
            
            currentIndex = i;
            
            Animation animation = new TranslateAnimation(from, to, 0, 0);
            // Fill-after keeps the indicator at the target offset once the 300 ms slide ends
            // instead of letting it snap back to its start.
            animation.setFillAfter(true);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(300);
            animation.setAnimationListener(new VipPageAnimationListener(this, i));
            indicateImage.startAnimation(animation);
        }
    }
}
