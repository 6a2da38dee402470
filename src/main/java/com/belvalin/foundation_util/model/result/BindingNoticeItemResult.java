/*
 * Pairs a count kept as a String with a list of binding items; neither field is initialized, so
 * both getters return null before their setters run.
 */
package com.belvalin.foundation_util.model.result;

import java.util.List;

/**
 * 绑定信息返回信息
 * 
 */
public class BindingNoticeItemResult {
	// 孩子个数
	private String count;
	// 家长结果
	private List<BindingItem> parent_array;

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public List<BindingItem> getParent_array() {
		return parent_array;
	}

	public void setParent_array(List<BindingItem> parent_array) {
		this.parent_array = parent_array;
	}

}
