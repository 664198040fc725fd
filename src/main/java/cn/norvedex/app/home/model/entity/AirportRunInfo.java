/*
 * Airport run status texts, passed unchanged from their request to the home view.
 */
package cn.norvedex.app.home.model.entity;

import cn.norvedex.kit.base.model.Base;

/**
 * 机场运行信息Model
 */

public class AirportRunInfo extends Base {

    public String airportMsg;
    public String taxiInfo;
    public String smiInfo;
}
