/*
 * Serializable holder for one feedback entry: its id, question, answer and date, each kept as a
 * string.
 */
package cn.norvedex.app.user.model.entity;

import java.io.Serializable;

/***
 * 反馈对象
 */
public class FeedBack implements Serializable {
    /***问题ID***/
    public String id;
    /***问题***/
    public String question;
    /***答案***/
    public String answer;
    public String date;
}
