/*
 * Carries the member entries of an address-book student list; the list starts empty, so a caller
 * can read or append to it without a null check until setMember_array swaps in another list.
 */
package com.belvalin.foundation_util.model.result;

import com.belvalin.foundation_util.model.MemberArray;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址簿--获取学生列表
 */
public class AddressStudentResult {
    private List<MemberArray> member_array = new ArrayList<MemberArray>();

    public List<MemberArray> getMember_array() {
        return member_array;
    }

    public void setMember_array(List<MemberArray> member_array) {
        this.member_array = member_array;
    }
}
