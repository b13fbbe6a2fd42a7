/*
 * Wraps one text string in a public, mutable field.
 */
package com.SeldaFen;

/**
 * 将一条文字信息包装为一个对象
 */
public class info {
	public 	String info;
	public info(String string){
		info=string;
	}
}
