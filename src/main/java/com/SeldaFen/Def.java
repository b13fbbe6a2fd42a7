/*
 * Global settings and protocol constants kept in public static fields. None of them is final, so
 * any code can change them at runtime and every reader sees the change. Two fields carry state
 * between components: C2DM_BroadcastReceiver writes C2DM_KEY and receiveNoti, and DialogActivity
 * reads and rewrites receiveNoti.
 */
package com.SeldaFen;

public class Def {
	
	// 服务器IP
	public static String SERVER_ADDRESS = "203.0.113.10";
	// 服务器端口
	public static int SERVER_PORT = 12001;

	public static byte QUIZ_VERSION = 5;

	public static int GAME_NUMBER = 1;
	public static boolean USIM_DEBUG = false;	

	public static String MORE_GAMES_URL = "";
	public static String MORE_GAMES_TEXT = "";
	public static String MORE_GAMES_TITLE = "";
	
	public static String SMS_STRING = "啪啪OX，欢迎下载!http://m.tstore.co.kr/userpoc/mp.jsp?pid=0000200261";
	
	public static int ITEM_BUYING_POPUP = 1;
	public static int CHARACTER_BUYING_POPUP = 1;
	
	public static int FLY_DISTANCE_HEIGHT = 100;
	public static int SLEEP_TIME = 100;
	public static int DEFAULT_CREATE_ROOM_MIN_NUMBER = 4;
	public static int DEFAULT_CREATE_ROOM_MAX_NUMBER = 11;
	
	public static int TYPE_MAIN = 10;
	public static int TYPE_SHOP = 20;
	public static int TYPE_GAME = 30;
	
	/**
	 * Numbered from 101, so these values stay distinct from the screen types 10, 20 and 30.
	 */
	public static int TYPE_MAIN_NORMAL = 101;
	public static int TYPE_MAIN_SELECT_GENDER = 102;
	public static int TYPE_MAIN_SELECT_COLOR = 103;
	public static int TYPE_MAIN_SELECT_NAME = 104;
	public static int TYPE_MAIN_SELECT_COMPLETE = 105;
	
	// 协议命令号
	public static int CMD_LOGIN = 1;
	public static int CMD_REGISTER = 2;
	public static int CMD_ROOMLIST = 3;
	public static int CMD_ROOMCREATE = 4;
	public static int CMD_ROOMJOIN = 5;
	public static int CMD_ROOMJOINQUICK = 6;
	public static int CMD_ROOMLEAVE = 7;
	public static int CMD_ROOMOTHERJOIN = 8;
	public static int CMD_ROOMOTHERLEAVE = 9;
	public static int CMD_GAME_START = 10;
	public static int CMD_GAME_QUEST = 11;
	public static int CMD_GAME_SELANS = 12;
	public static int CMD_GAME_SELFINISH = 13;
	public static int CMD_GAME_CLEAR = 14;
	public static int CMD_GAME_RESTART = 15;
	public static int CMD_QUIZ_REGISTER = 16;
	public static int CMD_SHOP_CHARACTER = 17;
	public static int CMD_SHOP_ITEM = 18;
	public static int CMD_SHOP_GIFT = 19;
	public static int CMD_BUY_CHARACTER = 20;
	public static int CMD_BUY_ITEM = 21;
	public static int CMD_RECV_GIFT = 22;
	public static int CMD_SHOP_FRIEND = 23;
	public static int CMD_SHOP_ADDFRIEND = 24;
	public static int CMD_GAME_ITEM_ATTACK = 25;
	public static int CMD_DASHBOARD_TEXT = 26;
	public static int CMD_NICKNAME_CHECK = 27;
	public static int CMD_ITEM_TIMER = 28;
	public static int CMD_GAME_TIMER = 29;
	public static int CMD_SHOP_SENDGIFT = 30;
	public static int CMD_GAME_READY = 31;
	public static int CMD_REQ_NOTICE = 32;
	public static int CMD_REQ_HELP = 33;
	public static int CMD_REQ_RANKING = 34;
	public static int CMD_KEEP_CONNECTION = 35;
	/**
	 * 341 and 342 do not fit in one byte; the command field of the ClientSocket header holds two
	 * bytes, up to 65535.
	 */
	public static int CMD_REQ_RANKING_COUNT = 341;
	public static int CMD_REQ_RANKING_FRIEND = 342;
	public static int CMD_SINA_INVITE = 61;	
	public static int CMD_LOCALCONTANT_INVITE = 63;
	public static int BOTH_LEG_LIMIT = 3;
	public static int CMD_SINA_INVITE_USER = 62;

	public static int CMD_APPLICATION_ENTERBACKGROUND = 64;
	public static int CMD_CLEAR_LOING = 65;
	public static int CMD_WB_NICENAME = 66;
	public static int CMD_WB_GEME = 68;
	public static int CMD_SHARE_WIN = 70;
	public static int CMD_SHARE_LOST = 71;
	public static int GAME_MAIN_READY = 1;
	public static int GAME_MAIN_START = 2;
	public static int GAME_MAIN_CHOICE = 3;
	public static int GAME_MAIN_FINISH = 4;
	public static int GAME_MAIN_NONE = 5;
	
	/**
	 * ERROR_NONE is 0, the same value ClientSocket writes into the error byte of its header
	 * template.
	 */
	public static int ERROR_NONE = 0;
	public static int ERROR_ROOM_FULL = 1;
	public static int ERROR_ROOM_PLAYING = 2;
	public static int ERROR_ROOM_QUICKJOIN = 3;
	public static int ERROR_ROOM_INVALID = 4;
	
	public static int GAME_SELECT_LEFT = 0;
	public static int GAME_SELECT_RIGHT = 1;
	public static int GAME_SELECT_BOTH = 2;
	/**
	 * -1 marks that no side was chosen, outside the 0 to 2 range of the other choices.
	 */
	public static int GAME_SELECT_NONE = (-1);
	
	public static int SHOP_MODE_CHARACTER = 1;
	public static int SHOP_MODE_ITEM = 2;
	public static int SHOP_MODE_FRIEND = 3;
	public static int SHOP_MODE_GIFT = 4;
	
	public static long TOUCH_DELAY_TIME = 150;
	
	/**
	 * Replaced with the registration id once C2DM registration succeeds.
	 */
	public static String C2DM_KEY = "";

	/**
	 * Null until the first pushed message arrives; DialogActivity calls replaceAll on it, so it
	 * must be set before that activity starts.
	 */
	public static String receiveNoti;
}
