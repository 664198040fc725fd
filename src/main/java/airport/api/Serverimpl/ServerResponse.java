package airport.api.Serverimpl;

/**
 * 服务器的回答：error 为 null 表示成功，data 是调用方要的模型（没有指定模型时是 org.json 的值）。
 */
public class ServerResponse {
	public String error;
	public Object data;

	public ServerResponse(String error, Object data) {
		this.error = error;
		this.data = data;
	}
}
