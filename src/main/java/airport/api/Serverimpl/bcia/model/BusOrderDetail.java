/*
 * Gson model of one bus order. Every value, including price and state, is a string, and lines is a
 * list of strings.
 */
package airport.api.Serverimpl.bcia.model;

import java.util.ArrayList;

/** 大巴订单详情；state 为 "0".."5" */
public class BusOrderDetail {
	public String ticketName;
	public String stationInterval;
	public String price;
	public String privilegeMsg;
	public String expiryDate;
	public String operatingTime;
	public String phone;
	public String orderId;
	public String payTime;
	public String qrCodeUrl;
	public String payUrl;
	public String state;
	public ArrayList<String> lines;
}
