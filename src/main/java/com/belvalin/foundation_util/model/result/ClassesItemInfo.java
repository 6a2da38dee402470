/*
 * An empty class that declares no fields or methods at all.
 */
package com.belvalin.foundation_util.model.result;

public class ClassesItemInfo {

}
