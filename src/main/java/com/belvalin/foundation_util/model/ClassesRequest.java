/*
 * An empty class with no fields or methods; it carries no data.
 */
package com.belvalin.foundation_util.model;

public class ClassesRequest {

}
