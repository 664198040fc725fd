/*
 * Response model extending Base that holds the user's id, photo path, mobile, grade, point count
 * and two boolean flags.
 */
package cn.norvedex.app.user.model.entity;

import cn.norvedex.kit.base.model.Base;

public class UserInfo extends Base{
    public boolean hasMobile;
    public boolean hasPassword;

    public String userId;
    public String headPhoto;
    public String mobile;
    public int grade;
    public int point;
}
