/*
 * Plain mutable holder for one face's bounds, age and boolean sex flag.
 */
package com.obviren.faceage.model;

public class Face {
	public float x;
	public float y;
	public float w;
	public float h;
	public int age;
	public boolean sex;
}
