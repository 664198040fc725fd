package com.baidu.location;

/**
 * Stand-in for the Baidu location SDK's request settings, which no registry serves: it keeps what
 * the app sets.
 */
public class LocationClientOption {

    private boolean openGps;
    private String coorType;
    private int priority;
    private String addrType;
    private int scanSpan;
    private boolean poiExtraInfo;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setAddrType(String addrType) {
        this.addrType = addrType;
    }

    /**
     * Milliseconds between fixes.
     */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    public void setPoiExtraInfo(boolean poiExtraInfo) {
        this.poiExtraInfo = poiExtraInfo;
    }
}
