/*
 * One banner ad: an image to show and a link opened on click.
 */
package cn.norvedex.app.home.model.entity;

import java.io.Serializable;

/**
 * 广告
 */

public class AdList implements Serializable{

    public String id;
    public String imageUrl;//图片地址
    public String url;//地址
}
