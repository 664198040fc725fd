/*
 * Main screen: it inflates the index layout, hands the fragment container and the support fragment
 * manager to the FunRadioGroup so its tabs can place fragments there, and starts the update check.
 */
package cn.norvedex.app.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import cn.norvedex.R;
import cn.norvedex.app.home.presenters.UpdatePresenter;
import cn.norvedex.kit.base.view.BaseActivity;

/**
 * 主界面：底部 FunRadioGroup 切换首页、航班、值机、我的；启动时检查版本更新
 */
public class IndexActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IndexActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index_activity);
        // This lookup must follow setContentView, because before that findViewById finds nothing
        // and the cast leaves funGroup null.
        FunRadioGroup funGroup = (FunRadioGroup) findViewById(R.id.funGroup);
        funGroup.setupFragmentContainer(R.id.fl_content, getSupportFragmentManager());
        // The activity is passed as the context, with the flag false.
        UpdatePresenter.update(this, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs the interrupt call with the update started in onCreate.
        UpdatePresenter.interrupt();
    }
}
