/*
 * Wraps the bound-class list; the field has no default, so getClass_array returns null until
 * setClass_array is called.
 */
package com.belvalin.foundation_util.model.result;

import java.util.List;

/**
 * 班级列表
 * 
 */
public class ClassesItemResult {
	// 绑定班级列表
	private List<ClassesItemInfo> class_array;

	public List<ClassesItemInfo> getClass_array() {
		return class_array;
	}

	public void setClass_array(List<ClassesItemInfo> class_array) {
		this.class_array = class_array;
	}

}
