/*
 * Response wrapper whose flightList holds the flights the user follows.
 */
package cn.norvedex.app.flight.model.data;

import cn.norvedex.app.flight.model.entity.AttentionFlight;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class AttentionData extends Base{
    public List<AttentionFlight> flightList;
}
