/*
 * Landscape variant of the classic platform page. onCreate requests landscape orientation and then
 * runs the base setup, and newAdapter supplies PlatformPageAdapterLand for the page's cells.
 */
package cn.norvedex.kit.sharesdk.onekeyshare.themes.classic.land;

import cn.norvedex.kit.sharesdk.onekeyshare.OnekeyShareThemeImpl;
import cn.norvedex.kit.sharesdk.onekeyshare.themes.classic.PlatformPage;
import cn.norvedex.kit.sharesdk.onekeyshare.themes.classic.PlatformPageAdapter;

import java.util.ArrayList;

/**
 * 横屏的快捷分享页面
 *
 */
public class PlatformPageLand extends PlatformPage {

	public PlatformPageLand(OnekeyShareThemeImpl impl) {
		super(impl);
	}

	public void onCreate() {
		// Requested before super.onCreate, so the orientation request comes ahead of the base
		// setup.
		requestLandscapeOrientation();
		super.onCreate();
	}

	protected PlatformPageAdapter newAdapter(ArrayList<Object> cells) {
		return new PlatformPageAdapterLand(this, cells);
	}

}
