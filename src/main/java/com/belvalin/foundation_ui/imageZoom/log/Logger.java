/*
 * Declares a logging sink with five levels (v, d, i, w, e), each taking a tag and a message and
 * overloaded to add a Throwable; every call returns an int. LogManager holds the implementation in
 * use.
 */
package com.belvalin.foundation_ui.imageZoom.log;

/**
 * 输出日志接口
 */
public interface Logger {
	public int v(String tag, String msg);

	public int v(String tag, String msg, Throwable tr);

	public int d(String tag, String msg);

	public int d(String tag, String msg, Throwable tr);

	public int i(String tag, String msg);

	public int i(String tag, String msg, Throwable tr);

	public int w(String tag, String msg);

	public int w(String tag, String msg, Throwable tr);

	public int e(String tag, String msg);

	public int e(String tag, String msg, Throwable tr);
}
