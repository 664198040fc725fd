/*
 * Gson fills code and message from each reply, and ProgressSubscriber compares code with 200.
 */
package cn.norvedex.kit.base.model;

import java.io.Serializable;

/**
 * 服务器回复的公共字段（平铺在回复里），code 为 200 表示成功
 */
public class Base implements Serializable {
    public int code;
    public String message;
}
