/*
 * Response wrapper whose airportList holds the airports returned by the airport list endpoint.
 */
package cn.norvedex.app.flight.model.data;

import cn.norvedex.app.flight.model.entity.AirportEntity;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class AirportListData extends Base {
    public List<AirportEntity> airportList;
}
