package airport.api.Ui;

/**
 * LZWebView 把页面事件交给它：页面载完，和每个要打开的地址（返回 true 表示已处理、不在本页打开）。
 */
public interface WebCallback {
	void onPageFinished(String url);

	boolean onUrl(String url);
}
