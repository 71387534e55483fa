/*
 * Defines the two release channel constants, gp_android and Other.
 */
package com.minelor.engine.config;

/**
 * 版本渠道枚举
 */
public enum Channel {
	gp_android, //GooglePlay

	Other;
}
