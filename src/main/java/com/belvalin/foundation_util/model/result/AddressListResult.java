/*
 * Holds the list of class entries for an address-book class list, starting as an empty ArrayList
 * so the getter returns an empty list, not null, until the setter replaces it.
 */
package com.belvalin.foundation_util.model.result;

import com.belvalin.foundation_util.model.ClassArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址簿--获取班级列表
 * 
 */
public class AddressListResult {
	private List<ClassArray> class_array = new ArrayList<ClassArray>();

	public List<ClassArray> getClass_array() {
		return class_array;
	}

	public void setClass_array(List<ClassArray> class_array) {
		this.class_array = class_array;
	}

}
