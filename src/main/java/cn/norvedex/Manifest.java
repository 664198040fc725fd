package cn.norvedex;

public final class Manifest {
  public static final class permission {
    /**
     * The name ends with the application id, com.zenlano.
     */
    public static final String zenlano = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.zenlano";
  }
}
