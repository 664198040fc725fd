/*
 * Portrait variant of the classic platform page. onCreate requests portrait orientation and then
 * runs the base setup, and newAdapter supplies PlatformPageAdapterPort for the page's cells.
 */
package cn.norvedex.kit.sharesdk.onekeyshare.themes.classic.port;

import cn.norvedex.kit.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import cn.norvedex.kit.sharesdk.onekeyshare.themes.classic.PlatformPage;
import cn.norvedex.kit.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 竖屏的快捷分享页面
 *
 */
public class PlatformPagePort extends PlatformPage {

	public PlatformPagePort(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Requested before super.onCreate, so the orientation request comes ahead of the base
		// setup.
		requestPortraitOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterPort(this, cells);
	}

}
