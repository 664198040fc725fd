/*
 * Weather for one area id: temperature, condition and extra info, all kept as strings.
 */
package cn.norvedex.app.home.model.entity;

import java.io.Serializable;

/**
 * 首页查询天气Model
 */

public class Weather implements Serializable {

    public String areaId;
    public String tmp;//温度
    public String weather;
    public String info;
}
