package com.minelor.engine.config;

/**
 * 版本渠道配置类
 * 
 */
public class ChannelConfig {
	/**
	 * Fixed at build time; getChannel() always returns this value.
	 */
	private static final Channel channel = Channel.gp_android;// 目前的发布的渠道
	/**
	 * Static and unsynchronized; false until setDebugMode is called.
	 */
	private static boolean debugMode = false;//DEBUG模式开关

	/**
	 * 获取渠道
	 * 
	 * @return the enum channel
	 */
	public static Channel getChannel() {
		return channel;
	}

	/**
	 * Sets debug mode.
	 * 
	 * @param debugMode
	 *            the debug mode
	 */
	public static void setDebugMode(boolean debugMode) {
		ChannelConfig.debugMode = debugMode;
	}

	/**
	 * 判断DEBUG模式
	 * 
	 * @return the boolean
	 */
	public static boolean isDebugMode() {
		return debugMode;
	}
}
