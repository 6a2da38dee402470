/*
 * Element type of a Doubt's user list; it declares no members.
 */
package com.belvalin.ismileTeacher.model;

public class StudentDoubt {

}
