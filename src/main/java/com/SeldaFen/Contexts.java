/*
 * Shared constants: names of saved settings, keys for stored state values, and three state codes
 * from 1 to 3. As static final strings and ints they are inlined into callers at compile time, so
 * changing one means recompiling every class that uses it.
 */
package com.SeldaFen;

/**
 * 共通的设置
 */
public class Contexts {
	// 保存数据的名称
	public final static String SETTING_NAME = "setting_name";
	public final static String SETTING_NAME1 = "setting_name1";
	public final static String SETTING_NAME2 = "setting_name2";
	public final static String SETTING_NAME3 = "setting_name3";

	// 保存数据的地址
	public final static String IS_STATE = "is_state";
	public final static String IS_STATE_1 = "is_state1";
	public final static String IS_STATE_2 = "is_state2";
	public final static String IS_STATE_3 = "is_state3";
	public final static String IS_STATE_4 = "is_state4";
	public final static String IS_STATE_5 = "is_state5";
	public final static String IS_STATE_6 = "is_state6";

	public static final int STATE_1 = 0x01;
	public static final int STATE_2 = 0x02;
	public static final int STATE_3 = 0x03;
}
