/*
 * Flight search result, holding a prompt text and the matched flights.
 */
package cn.norvedex.app.flight.model.data;

import cn.norvedex.app.flight.model.entity.FlightEntity;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class FlightListData extends Base {
    public String promptInfo;
    public List<FlightEntity> flightList;

    /**
     * Sets code 200 and an empty message, so a locally merged result looks like a successful
     * response.
     */
    public FlightListData(String promptInfo, List<FlightEntity> flightList){
        this.code = 200;
        this.message = "";
        this.promptInfo = promptInfo;
        this.flightList = flightList;
    }
}
