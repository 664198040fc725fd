/*
 * MessageGroup is an inner class, tied to an outer instance.
 */
package airport.api.Serverimpl.bcia.model;

/** 消息列表；dateLabel 只在分组头行上有 */
public class MessageListModel {

	public class MessageGroup {
		public String content;
		public String datetime;
		public String dateLabel;
	}
}
