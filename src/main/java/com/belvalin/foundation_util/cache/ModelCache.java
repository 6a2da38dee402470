/*
 * Process-wide singleton holding two in-memory maps keyed by class id, one mapping to a list of
 * MemberArray and one to a ClassArray. The put, get and remove methods act on whichever map is
 * current, and the set methods replace a whole map, after which the keyed methods use the new one.
 */
package com.belvalin.foundation_util.cache;

import com.belvalin.foundation_util.model.ClassArray;
import com.belvalin.foundation_util.model.MemberArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ModelCache {
    private final static ModelCache instance = new ModelCache();

    private Map<String, ArrayList<MemberArray>> memberArrayMap;
    private Map<String, ClassArray> classArrayMap;

    private ModelCache() {
        classArrayMap = new HashMap<>();
        memberArrayMap = new HashMap<>();
    }

    public static ModelCache getInstance() {
        return instance;
    }

    public Map<String, ArrayList<MemberArray>> getMemberArrayMap() {
        return memberArrayMap;
    }

    public void setMemberArrayMap(Map<String, ArrayList<MemberArray>> memberArrayMap) {
        this.memberArrayMap = memberArrayMap;
    }

    /**
     * Returns the live map, so changes made through it are seen by the keyed methods.
     */
    public Map<String, ClassArray> getClassArrayMap() {
        return classArrayMap;
    }

    public void removeClassArray(String class_id) {
        classArrayMap.remove(class_id);
    }

    public void removeMemberArray(String class_id) {
        memberArrayMap.remove(class_id);
    }

    public void setClassArrayMap(Map<String, ClassArray> classArrayMap) {
        this.classArrayMap = classArrayMap;
    }

    public void putMemberArray(String class_id, ArrayList<MemberArray> array) {
        memberArrayMap.put(class_id, array);
    }

    /**
     * A missing id yields a new empty list that is not stored, so adding to it leaves the cache
     * unchanged; putMemberArray must be called to keep it.
     */
    public ArrayList<MemberArray> getMemberArray(String class_id) {
        ArrayList<MemberArray> array = memberArrayMap.get(class_id);
        if (array == null) {
            array = new ArrayList<>();
        }
        return array;
    }

    public void putClassArray(String class_id, ClassArray array) {
        classArrayMap.put(class_id, array);
    }
}
