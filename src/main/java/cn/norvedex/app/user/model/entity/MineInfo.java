/*
 * Plain, non-serializable holder for one module row on the personal page: an icon resource id plus
 * two text strings, all set once by the constructor.
 */
package cn.norvedex.app.user.model.entity;

/***
 * 我的页面模块实体
 */

public class MineInfo {
    /***图标资源ID***/
    public int resId;
    /***模块类型***/
    public String title;
    /***模块名称***/
    public String message;

    public MineInfo(int resId, String title, String message) {
        this.resId = resId;
        this.title = title;
        this.message = message;
    }
}
