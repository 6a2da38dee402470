/*
 * Holds one static, process-wide Logger, initially a LoggerDefault, that setLogger replaces and
 * getLogger returns.
 */
package com.belvalin.foundation_ui.imageZoom.log;

/**
 * 日志管理类
 */
public final class LogManager {

	// 默认实现
	private static Logger logger = new LoggerDefault();

	public static void setLogger(Logger logger) {
		LogManager.logger = logger;
	}

	public static Logger getLogger() {
		return logger;
	}

}
