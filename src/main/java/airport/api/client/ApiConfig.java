/*
 * Holds server host and port strings behind setters. getServerUrl joins ip and port into an http
 * base address, and no value is checked or parsed.
 */
package airport.api.client;

/**
 * 服务器地址。默认是启动页在拿不到动态地址时用的地址；启动页拿到动态地址后改写它。
 * 请求经 cn.norvedex.kit.network.ServerAddress 发出，设置 airport.server 时指向替身服务器。
 */
public class ApiConfig {
	private String ip = "203.0.113.10";
	/**
	 * Ports are strings and are joined as text, never parsed as numbers.
	 */
	private String port = "80";
	private String udpIp = "203.0.113.11";
	private String udpPort = "80";
	private String logIp = "203.0.113.12";
	private String logPort = "10008";

	/**
	 * A change is seen by every later getServerUrl call on this instance.
	 */
	public void setIp(String ip) {
		this.ip = ip;
	}

	public void setPort(String port) {
		this.port = port;
	}

	public void setUdpIp(String udpIp) {
		this.udpIp = udpIp;
	}

	public void setUdpPort(String udpPort) {
		this.udpPort = udpPort;
	}

	public void setLogIp(String logIp) {
		this.logIp = logIp;
	}

	public void setLogPort(String logPort) {
		this.logPort = logPort;
	}

	/** 请求发往的地址 http://ip:port */
	public String getServerUrl() {
		return "http://" + ip + ":" + port;
	}
}
