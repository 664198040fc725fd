package cn.norvedex.app.user.model.entity;

import cn.norvedex.kit.base.model.Base;

/**
 * 上传头像后回应实体
 */
public class HeadPhoto extends Base {

    /***头像路径***/
    public String headPhoto;
}
