/*
 * Card center data: three lists that share one Item type, which carries only an image address.
 */
package airport.api.Serverimpl.bcia.model;

import java.util.ArrayList;

/** 卡券中心：卡、电子票、优惠券 */
public class CardVoucherModel {
	public ArrayList<Item> cards;
	public ArrayList<Item> tickets;
	public ArrayList<Item> vouchers;

	public static class Item {
		public String imageUrl;
	}
}
