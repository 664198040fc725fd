/*
 * Response carrying weather entries; both presenters read its weatherList after a weather request.
 */
package cn.norvedex.app.home.model.data;

import cn.norvedex.app.home.model.entity.Weather;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

/**
 * Description: 天气
 */

public class WeatherData extends Base {

    public List<Weather> weatherList;
}
