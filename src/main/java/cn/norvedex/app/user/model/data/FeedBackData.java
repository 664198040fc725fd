/*
 * Feedback-list response: the Base fields plus a public feedbackList of FeedBack entries.
 */
package cn.norvedex.app.user.model.data;

import cn.norvedex.app.user.model.entity.FeedBack;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class FeedBackData extends Base {

    public List<FeedBack> feedbackList;
}
