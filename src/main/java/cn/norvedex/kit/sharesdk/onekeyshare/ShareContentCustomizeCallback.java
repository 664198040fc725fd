/*
 * Callback that gets a Platform and its ShareParams, so an implementer can adjust the parameters
 * for each platform.
 */
package cn.norvedex.kit.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

/**
 * 在最各种分享方式的情况下， 根据其特性自定分享的内容
 *
 */
public interface ShareContentCustomizeCallback {
   void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
