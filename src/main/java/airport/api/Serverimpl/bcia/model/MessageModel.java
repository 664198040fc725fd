/*
 * A private message with content and two time strings; Item is an inner class.
 */
package airport.api.Serverimpl.bcia.model;

/** 私信 */
public class MessageModel {

	public class Item {
		public String content;
		public String createTime;
		public String sortTime;
	}
}
