/*
 * Combined home-screen result that HomePresenter builds from four separate responses and then
 * reads field by field to fill the view. The constructor marks it as a success with code 200 and
 * an empty message. It swaps any null list for a new empty one, so the three list fields are never
 * null after construction. The run info is kept as given and may be null.
 */
package cn.norvedex.app.home.model.data;

import cn.norvedex.app.home.model.entity.AdList;
import cn.norvedex.app.home.model.entity.AirportRunInfo;
import cn.norvedex.app.home.model.entity.FunctionList;
import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.kit.base.model.Base;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */

public class HomeData extends Base {

    public List<AdList> banner;//广告图
    public ArrayList<FunctionList> navigationList;
    public List<Weather> weathers;
    public AirportRunInfo airportRunInfo;

    public HomeData(List<AdList> ad, ArrayList<FunctionList> functionNavigation, List<Weather> weatherList, AirportRunInfo airportRunInfo) {
        code = 200;
        message = "";
        if (ad != null) {
            this.banner = ad;
        } else {
            this.banner = new ArrayList<>();
        }
        if (functionNavigation != null) {
            this.navigationList = functionNavigation;
        } else {
            this.navigationList = new ArrayList<>();
        }
        if (weatherList != null) {
            this.weathers = weatherList;
        } else {
            this.weathers = new ArrayList<>();
        }
        this.airportRunInfo = airportRunInfo;

    }
}
