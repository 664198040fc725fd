/*
 * The position ratios arrive as strings and need parsing before use.
 */
package airport.api.Serverimpl.bcia.model;

/** 地图上的浮动图片，位置为屏幕宽高的比例 */
public class FloatImageList {

	public static class Item {
		public String xRatio;
		public String yRatio;
	}
}
