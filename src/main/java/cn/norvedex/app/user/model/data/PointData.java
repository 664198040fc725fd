/*
 * Points response: the Base fields, a totalpoint kept as a String, and an integrallist of Point
 * entries.
 */
package cn.norvedex.app.user.model.data;

import cn.norvedex.app.user.model.entity.Point;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class PointData extends Base {

    public String totalpoint;
    public List<Point> integrallist;
}
