/*
 * One navigation entry with a name, image, link and two extra strings, handed to the home view as
 * a list unchanged.
 */
package cn.norvedex.app.home.model.entity;

import java.io.Serializable;

/**
 * 功能导航
 */

public class FunctionList implements Serializable {

    public String id;
    public String name;//名称
    public String imageUrl;
    public String url;//地址
    public String value;
    public String view;
}
