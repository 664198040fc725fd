/*
 * Gives subclasses a lazily looked-up loading view, and closes the activity when the action bar's
 * home arrow is tapped.
 */
package cn.norvedex.kit.base.view;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import cn.norvedex.R;
import cn.norvedex.kit.widget.CWJLoadingView;

/**
 * Activity 基类：标题栏为 support action bar，布局里 id 为 loading 的加载视图
 */
public class BaseActivity extends AppCompatActivity {

    private CWJLoadingView loadingView;

    public CWJLoadingView getLoadingView() {
        if (loadingView == null) {
            // If the layout lacks R.id.loading, this stays null and the lookup repeats on the next
            // call.
            loadingView = (CWJLoadingView) findViewById(R.id.loading);
        }
        return loadingView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 标题栏的返回键
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
