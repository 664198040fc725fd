/*
 * Serializable holder for one in-site message: its id, title, content, detail URL and date, all
 * kept as strings.
 */
package cn.norvedex.app.user.model.entity;

import java.io.Serializable;

/***
 * 站内信对象
 */
public class AirMessage implements Serializable {
    /***信息ID***/
    public String id;
    public String title;
    public String content;
    public String detailurl;
    public String date;
}
