/*
 * Serializable airport record filled from the airport list response, with package-private fields
 * read through getters. SelectAirportPresenter uses areaType to split airports into two lists.
 */
package cn.norvedex.app.flight.model.entity;

import java.io.Serializable;

public class AirportEntity implements Serializable{
    int type;
    String firstLetter;
    /**
     * Kept as a string. The airport presenter compares it with equals("0") to choose which list an
     * airport goes into.
     */
    String areaType;
    String spell;
    int hotLevel;
    String areaId;
    String code;
    String name;
    String englishName;

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAreaId() {return areaId;}
    public String getAreaType() {return areaType;}
    public String getCode() {return code;}
    public String getEnglishName() {return englishName;}
    public String getFirstLetter() {return firstLetter;}
    public String getName() {return name;}
    public String getSpell() {return spell;}
    public int getHotLevel() {return hotLevel;}
}
