/*
 * Current airport weather, with the temperature and icon code both as strings.
 */
package airport.api.Serverimpl.bcia.model;

/** 机场当前天气（首页关注页显示） */
public class BciaInfo {
	public String temperature;
	public String iconCode;
}
