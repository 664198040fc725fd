/*
 * Response model extending Base that carries an int update state, an APK URL and prompt text.
 */
package cn.norvedex.app.user.model.entity;

import cn.norvedex.kit.base.model.Base;

public class Update extends Base {
    /***0 选择更新，1 强制更新**/
    public int state;
    public String apkUrl;
    public String prompt;
}
