/*
 * Flight record shared by the search list and the detail screen. It extends the response base
 * type, so the detail endpoint can return it directly. Server fields are read through getters.
 * attType is filled in on the client when search results are merged with the user's followed
 * flights.
 */
package cn.norvedex.app.flight.model.entity;

import cn.norvedex.kit.base.model.Base;

public class FlightEntity extends Base{
    /**
     * Client-side follow role. nonePerson stands for any attentionType code other than 0, 1 or 2.
     */
    public enum AttentionType{passengers, pickUpPerson, sendPerson, nonePerson}

    /**
     * The search merge compares this id with AttentionFlight.flightId.
     */
    int id;
    String flightType;
    /**
     * Raw server code. The search presenter sets attType from the attention list entries, not from
     * this field.
     */
    int attentionType;
    int flightId;
    String distance;
    String flightNo;
    String depAreaId;
    String arrAreaId;
    String depAirportName;
    String arrAirportName;
    String depTerm;
    String arrTerm;
    String airlineName;
    String airlineLogo;
    String planDepTime;
    String planArrTime;
    String flightStatus;
    String estDepTime;//预计起飞时间
    String estArrTime;//预计到达时间
    String actDepTime;//实际起飞时间
    String actArrTime;//实际到达时间
    String checkinBar;//办票柜台
    String boardGate;//登机口
    String baggageTurntable;//行李转盘
    String arrGate;//登机闸口
    String airType;//型号
    /**
     * Stays null for a searched flight that matches no followed flight, and on results from the
     * number search and the detail endpoint, which never set it.
     */
    AttentionType attType;

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }
    public String getDistance() {
        return distance;
    }
    public int getAttentionType() {
        return attentionType;
    }

    public int getId() {
        return id;
    }

    public int getFlightId() {
        return flightId;
    }

    public String getDepAreaId() {
        return depAreaId;
    }

    public String getArrAreaId() {
        return arrAreaId;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getDepAirportName() {
        return depAirportName;
    }

    public String getArrAirportName() {
        return arrAirportName;
    }

    public String getDepTerm() {
        return depTerm;
    }

    public String getArrTerm() {
        return arrTerm;
    }

    public String getAirlineName() {
        return airlineName;
    }

    public String getAirlineLogo() {
        return airlineLogo;
    }

    public String getPlanDepTime() {
        return planDepTime;
    }

    public String getPlanArrTime() {
        return planArrTime;
    }

    public String getFlightStatus() {
        return flightStatus;
    }

    public String getEstDepTime() {
        return estDepTime;
    }

    public String getEstArrTime() {
        return estArrTime;
    }

    public String getActDepTime() {
        return actDepTime;
    }

    public String getActArrTime() {
        return actArrTime;
    }

    public String getCheckinBar() {
        return checkinBar;
    }

    public String getBoardGate() {
        return boardGate;
    }

    public String getBaggageTurntable() {
        return baggageTurntable;
    }

    public String getArrGate() {return arrGate;}
    public String getAirType() {
        return airType;
    }

    public AttentionType getAttType() {
        return attType;
    }

    public void setAttType(AttentionType attType) {
        this.attType = attType;
    }
}
