/*
 * Response holding the list of banner ads that the banner request returns.
 */
package cn.norvedex.app.home.model.data;

import cn.norvedex.app.home.model.entity.AdList;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

/**
 * 首页Banner
 */

public class BannerData extends Base {

    public List<AdList> banner;
}
