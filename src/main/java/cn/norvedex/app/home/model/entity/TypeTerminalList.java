/*
 * Plain id and name pair for an area; the constructor takes the id first, then the name.
 */
package cn.norvedex.app.home.model.entity;

import java.io.Serializable;

/**
 * 区域
 */

public class TypeTerminalList implements Serializable {

    public String name;
    public String id;

    public TypeTerminalList(String id, String name) {
        this.name = name;
        this.id = id;
    }
}
