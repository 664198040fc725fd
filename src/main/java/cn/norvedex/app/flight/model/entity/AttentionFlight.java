/*
 * Serializable record of a flight the user follows, as returned by the attention list endpoint.
 * Apart from setFlightType it is read-only. FlightQueryPresenter matches its flightId against each
 * searched flight's id and turns attentionType into a FlightEntity.AttentionType.
 */
package cn.norvedex.app.flight.model.entity;

import java.io.Serializable;

public class AttentionFlight implements Serializable{
    String flightType;
    /**
     * Raw follow code. FlightQueryPresenter maps 0 to passengers, 1 to pickUpPerson and 2 to
     * sendPerson, and any other value to nonePerson.
     */
    int attentionType;
    /**
     * When follow states are merged into search results, this is compared with
     * FlightEntity.getId(), not with FlightEntity's own flightId field.
     */
    int flightId;
    String flightNo;
    String depAreaId;
    String arrAreaId;
    String depAirportName;
    String arrAirportName;
    String depTerm;
    String arrTerm;
    String airlineName;
    String airlineLogo;
    /**
     * Times are held as strings exactly as received; nothing in this class parses or checks them.
     */
    String planDepTime;
    String planArrTime;
    String flightStatus;
    String checkinBar;//办票柜台
    String boardGate;//登机口
    String baggageTurntable;//行李转盘
    String arrGate;//登机闸口

    public String getFlightType() {
        return flightType;
    }

    public void setFlightType(String flightType) {
        this.flightType = flightType;
    }

    public int getFlightId() {
        return flightId;
    }

    public String getFlightNo() {
        return flightNo;
    }

    public String getDepAreaId() {
        return depAreaId;
    }

    public String getArrAreaId() {
        return arrAreaId;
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

    public String getCheckinBar() {
        return checkinBar;
    }

    public String getBoardGate() {
        return boardGate;
    }

    public String getBaggageTurntable() {
        return baggageTurntable;
    }

    public String getArrGate() {
        return arrGate;
    }

    public int getAttentionType() {
        return attentionType;
    }
}
