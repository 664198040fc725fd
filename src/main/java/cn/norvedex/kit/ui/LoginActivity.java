package cn.norvedex.kit.ui;

import cn.norvedex.kit.base.view.BaseActivity;

/**
 * 登录页（网页和需要登录的界面打开它）；登录的界面与逻辑由用户部分补上
 */
public class LoginActivity extends BaseActivity {
}
