/*
 * Searches lost-property listings by date and name and shows the results on three pager pages,
 * each a LostPage driven through SearchResultPage. onCreate loads page one with yesterday's date
 * and an empty name, and shows that same date in the date view. Later searches read the date view
 * and either the edit text or searchName, and target the page at currentPageNumber - 1;
 * onPageSelected keeps currentPageNumber one above the pager index. Tab clicks also append a
 * navigation record to MyApplication.statistics and update MyApplication.lastPageId. phoneView is
 * a static field holding this activity's phone view; the dial action reads its text and onDestroy
 * clears it.
 */
package com.zenlano.viewPager.services.lost;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlano.BaseActivity;
import com.zenlano.MyApplication;
import com.zenlano.R;
import com.zenlano.util.DateUtil;
import com.zenlano.util.KeyboardUtil;
import com.zenlano.viewPager.MyViewPagerAdapterServicesLost;
import com.zenlano.viewPager.SearchResultPage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class LostShowActivity extends BaseActivity {
    
    private RelativeLayout backLayout;
    
    EditText searchNameEdit;
    
    TextView dateView;
    
    public static TextView phoneView;
    
    Context context = this;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.services_lost_show);
        
        // calendar starts at now and is reused by setDate. yesterdayCalendar is one day earlier,
        // and Calendar.add rolls back across month and year boundaries, so the 1st becomes the
        // last day of the previous month.
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // Page numbers are 1-based, so this value is always one more than the pager index it
        // refers to.
        currentPageNumber = 1;
        
        yesterdayCalendar = new GregorianCalendar();
        yesterdayCalendar.add(Calendar.DATE, -1);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        
        pages = new ArrayList<Object>();
        
        firstPage = new LostPage(context);
        secondPage = new LostPage(context);
        thirdPage = new LostPage(context);
        
        // searchName starts empty and is passed as the name for the first load and for
        // searchCurrentPage.
        searchName = "";
        
        pages.add(firstPage);
        pages.add(secondPage);
        pages.add(thirdPage);
        
        ((SearchResultPage) pages.get(0)).initView();
        ((SearchResultPage) pages.get(0)).loadData(dateFormat.format(yesterdayCalendar.getTime()), searchName, 1);
        
        // The first page is initialised and loaded with a "yyyy-MM-dd" date, the name and page
        // number 1 before the adapter is attached.
        viewPager.setAdapter(new MyViewPagerAdapterServicesLost(pages));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new LostPageChangeListener());
        
        backLayout = (RelativeLayout) findViewById(R.id.rl_back);
        searchNameEdit = (EditText) findViewById(R.id.et_searchName);
        dateView = (TextView) findViewById(R.id.tv_date);
        phoneView = (TextView) findViewById(R.id.tv_phone);
        searchLayout = (LinearLayout) findViewById(R.id.searchLayout);
        searchLayout.requestFocus();
        
        callLayout = (LinearLayout) findViewById(R.id.li_layout_call);
        dateLayout = (RelativeLayout) findViewById(R.id.dateLayout);
        dateView = (TextView) findViewById(R.id.tv_date);
        
        // setDate first writes today's date to dateText and the view, then the next two lines
        // replace both with yesterday's, so the view starts out matching the date the first page
        // was loaded with.
        setDate(calendar.getTimeInMillis());
        dateText = dateFormat.format(yesterdayCalendar.getTime());
        dateView.setText(dateText);
        
        navigationTabs = new TextView[pages.size()];
        navigationTabs[0] = (TextView) findViewById(R.id.navigation_t1);
        navigationTabs[1] = (TextView) findViewById(R.id.navigation_t2);
        navigationTabs[2] = (TextView) findViewById(R.id.navigation_t3);
        
        indicateImage = (ImageView) findViewById(R.id.indicateImageView);
        
        tabWidth = MyApplication.screenWidth / 3;
        // The indicator is resized to one tab width and the params are set back explicitly so the
        // new width is applied.
        ViewGroup.LayoutParams layoutParams = indicateImage.getLayoutParams();
        layoutParams.width = tabWidth;
        indicateImage.setLayoutParams(layoutParams);
        
        bindListeners();
    }
    
    @Override
    protected void onDestroy() {
        // The static field is cleared only if it still refers to this activity's view, so a newer
        // instance that has replaced it keeps its reference.
        if (phoneView == findViewById(R.id.tv_phone)) {
            phoneView = null;
        }
        super.onDestroy();
    }
    
    private void bindListeners() {
        clickListener = new LostClickListener();
        
        backLayout.setOnClickListener(clickListener);
        
        searchLayout.setOnClickListener(clickListener);
        
        dateLayout.setOnClickListener(clickListener);
        callLayout.setOnClickListener(clickListener);
        
        // 设置键盘监听器
        searchNameEdit.setOnKeyListener(keyListener);
        
        for (int i = 0; i < pages.size(); i++) {
            navigationTabs[i].setOnClickListener(clickListener);
        }
    }
    
    // Hides the keyboard and reloads the current page with the selected date and search name
    static void searchCurrentPage(LostShowActivity activity) {
        // Reads searchName rather than the edit text's current contents; with currentPageNumber 2
        // it reloads pages.get(1) and passes 2 as the page number.
        KeyboardUtil.hideKeyboard(activity.searchNameEdit);
        ((SearchResultPage) activity.pages.get(activity.currentPageNumber - 1))
                .loadData(activity.dateView.getText().toString(), activity.searchName, activity.currentPageNumber);
    }
    
    static void updateSelectedTab(LostShowActivity activity, int index) {
        // Out-of-range indexes and re-selecting the current tab are ignored; selectedIndex starts
        // at 0, so the first tab is treated as initially highlighted.
        if (index >= 0 && index <= activity.pages.size() - 1 && activity.selectedIndex != index) {
            // 将新选中的按钮的字体颜色设为选中色
            activity.navigationTabs[index].setTextColor(Color.parseColor("#1D375C"));
            // 将上次选中的字体颜色还原
            activity.navigationTabs[activity.selectedIndex].setTextColor(Color.parseColor("#AAAAAA"));
            activity.selectedIndex = index;
        }
    }
    
    /**
     * Keeps calendar, dateText and the view in step; the view's text is what later searches send
     * as the date.
     */
    private void setDate(long timeInMillis) {
        
        calendar.setTimeInMillis(timeInMillis);
        Date date = calendar.getTime();
        dateText = dateFormat.format(date);
        
        dateView.setText(dateText);
        
    }
    
    // 当前查询结果在ViewPager中的页码
    int currentPageNumber;
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 0 with RESULT_OK is handled, and the "back" time becomes the displayed
        // date.
        if (requestCode == 0) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle recBundle = data.getExtras();
                long startTime = recBundle.getLong("depart");
                long endTime = recBundle.getLong("back");
                setDate(endTime);
            }
        }
    }
    
    final class LostClickListener implements View.OnClickListener {
        @Override
        public final void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_back:
                    // 关闭键盘
                    KeyboardUtil.hideKeyboard(searchNameEdit);
                    finish();
                    break;
                // Unlike searchCurrentPage, this passes the edit text's contents and calls
                // searchData on the page at currentPageNumber - 1.
                case R.id.searchLayout:
                    ((SearchResultPage) pages.get(currentPageNumber - 1)).searchData(dateView.getText().toString(),
                            searchNameEdit.getText().toString(), currentPageNumber);
                    // 关闭键盘
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(searchNameEdit.getApplicationWindowToken(), 0);
                    }
                    break;
                case R.id.navigation_t1:
                    viewPager.setCurrentItem(0, false);
                    // Record is "03 <tab code> <time> <previous code>". lastPageId is
                    // updated only after, so the record names the page being left.
                    MyApplication.statistics.addRecord("03 302 " + DateUtil.getCurrentTime() + " "
                            + MyApplication.lastPageId);
                    MyApplication.lastPageId = 302;
                    break;
                case R.id.navigation_t2:
                    viewPager.setCurrentItem(1, false);
                    // Moving from tab 302 to this tab appends "03 303 <time> 302" and then sets
                    // lastPageId to 303.
                    MyApplication.statistics.addRecord("03 303 " + DateUtil.getCurrentTime() + " "
                            + MyApplication.lastPageId);
                    MyApplication.lastPageId = 303;
                    break;
                case R.id.navigation_t3:
                    viewPager.setCurrentItem(2, false);
                    MyApplication.statistics.addRecord("03 304 " + DateUtil.getCurrentTime() + " "
                            + MyApplication.lastPageId);
                    MyApplication.lastPageId = 304;
                    break;
                case R.id.li_layout_call:
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call; phoneView must be non-null when this runs.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneView.getText().toString()));
                    startActivity(intent);
                    break;
                case R.id.dateLayout:
                    // The picker opens at today's date; Calendar.MONTH is zero-based, which
                    // matches what DatePickerDialog expects, and the chosen date goes to
                    // DateSetListener.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date());
                    new DatePickerDialog(context, new DateSetListener(this),
                            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH)).show();
                    break;
            }
        }
    }
    
    private LostClickListener clickListener;
    
    private SimpleDateFormat dateFormat;
    
    private String dateText;
    
    private Calendar calendar;
    
    private Calendar yesterdayCalendar;
    
    private LinearLayout searchLayout;
    
    private LinearLayout callLayout;
    
    private RelativeLayout dateLayout;
    
    private ImageView indicateImage;
    
    private ViewPager viewPager;
    
    ArrayList<Object> pages;
    
    TextView[] navigationTabs;
    
    private int currentIndex = 0;
    
    int selectedIndex = 0;
    
    String searchName;
    
    private int tabWidth;
    
    /**
     * Field initialisers run when the activity is constructed, before onCreate, so the listener
     * already exists when bindListeners attaches it.
     */
    View.OnKeyListener keyListener = new SearchKeyListener(this);
    
    private LostPage firstPage;
    private LostPage secondPage;
    private LostPage thirdPage;
    
    final class LostPageChangeListener implements ViewPager.OnPageChangeListener {
        
        @Override
        public final void onPageScrollStateChanged(int arg0) {
            
        }
        
        @Override
        public final void onPageScrolled(int arg0, float arg1, int arg2) {
            
        }
        
        @Override
        public final void onPageSelected(int i) {
            
            updateSelectedTab(LostShowActivity.this, i);
            // With pager index 2 this gives page number 3, which later searches map back to
            // pages.get(2).
            currentPageNumber = i + 1;
            
            float from = tabWidth * currentIndex;
            float to = tabWidth * i;
            currentIndex = i;
            // The slide uses the same tab offsets as the VIP screen: from tabWidth * old index to
            // tabWidth * new index, and it stays in place once it finishes.
            Animation animation = new TranslateAnimation(from, to, 0, 0);
            animation.setFillAfter(true);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.setDuration(300);
            animation.setAnimationListener(new LostPageAnimationListener(this, i));
            indicateImage.startAnimation(animation);
        }
    }
}
