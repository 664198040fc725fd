/*
 * Serializable recommendation item with a display name, an image URL, a target URL and an object
 * id.
 */
package cn.norvedex.app.flight.model.entity;

import java.io.Serializable;

public class Recommend implements Serializable {
    public String view;
    public String objectId;
    public String imageUrl;
    public String name;
    public String url;
}
