/*
 * Groups the order detail fields into OrderDetailInfo, a holder with only public string fields and
 * no logic.
 */
package airport.api.bean;

/** 订单详情（餐饮、门票）；orderType "0"/"1" */
public class OrderDetailData {

	public static class OrderDetailInfo {
		public String contactName;
		public String createDate;
		public String hotline;
		public String imageUrl;
		public String number;
		public String orderDate;
		public String orderId;
		public String orderName;
		public String orderType;
		public String phone;
		/**
		 * Price and dates are kept as text, so any arithmetic or comparison must parse them first.
		 */
		public String price;
		public String shopName;
		public String status;
	}
}
