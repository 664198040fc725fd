/*
 * Response type of both the area-list and shop-type requests, holding two lists of
 * TypeTerminalList entries.
 */
package cn.norvedex.app.foodDrink.model.data;

import cn.norvedex.app.home.model.entity.TypeTerminalList;
import cn.norvedex.kit.base.model.Base;

import java.util.List;

public class TerminalData extends Base {
    public List<TypeTerminalList> typeList;
    public List<TypeTerminalList> terminalList;
}
