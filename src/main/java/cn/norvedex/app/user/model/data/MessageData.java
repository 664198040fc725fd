/*
 * Message-list response: the Base fields plus a public messageList of AirMessage entries.
 */
package cn.norvedex.app.user.model.data;

import cn.norvedex.app.user.model.entity.AirMessage;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class MessageData extends Base {

    public List<AirMessage> messageList;
}
