package cn.sharesdk.framework;

/**
 * Stand-in for ShareSDK's Platform, which no registry serves. The repo only names this type and
 * its ShareParams (in ShareContentCustomizeCallback); nothing shares, so neither has members.
 */
public class Platform {

    /**
     * The content handed to a platform for one share.
     */
    public static class ShareParams {
    }
}
