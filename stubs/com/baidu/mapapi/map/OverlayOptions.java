package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK's overlay description, which no registry serves. The repo only
 * keeps these in lists and hands them to BaiduMap.addOverlay.
 */
public abstract class OverlayOptions {
}
