/*
 * Runs the game activity. onCreate scales an 800x480 design space to the screen, loads saved
 * settings and sounds, stacks Android list and text views over a cocos2d surface on m_al, and
 * starts the MainMenu scene. Outgoing requests go through send, which writes the length and
 * command into the shared m_socket.SendHeader before each packet, so other header fields written
 * earlier travel with every later packet. Replies arrive on the socket thread in ReadCB and are
 * copied and run through handle on the UI thread. handle parses login, menu, ranking and shop
 * replies into the vectors behind the list adapters and passes room and game commands to
 * handleGame, which drives the current GameMain. The player's profile and item counts live in this
 * object's fields, where the scenes and the reply handlers both read and update them.
 */
package com.SeldaFen;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Vector;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.opengl.CCGLSurfaceView;
import org.cocos2d.types.CGPoint;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsoluteLayout;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.weiyouxi.android.sdk.Wyx;

/**
 * The game activity: hosts the cocos2d scenes under Android list and text views on m_al, keeps the
 * player's state and talks to the game server through m_socket.
 */
@SuppressWarnings("deprecation")
public class SeldaFen extends Activity {

	/**
	 * Set in onCreate to the newest instance so other classes can reach the activity statically.
	 */
	public static SeldaFen main;
	public static String login_name = "";
	public static String strTemp = "";
	public static String fail_fenxiang = "";
	/**
	 * While this is set, sina_Point_win returns without opening a second prompt; onCreate resets
	 * it.
	 */
	public static SinaWinPointDialog dialog_win;

	/**
	 * Created together by createSounds during onCreate; static so the scenes can play them
	 * directly.
	 */
	public static MediaPlayer SOUND_BUTTON_TOUCH, SOUND_SELECT_ITEM, SOUND_ITEMSPRAY, SOUND_FLY,
			SOUND_CHARACTERSELECT, SOUND_CHANGECOLOR, SOUND_BGM, SOUND_WINNER, SOUND_FAILED,
			SOUND_ONBOARD_SWATTER, SOUND_ONAIR_SWATTER, SOUND_NO_SELECT, SOUND_ITEMTIME, SOUND_ITEMSCREEN,
			SOUND_ATTACKED, SOUND_GAMEREADYTIME_10, SOUND_GAMEREADYTIME_7, SOUND_GAMEREADYTIME_5,
			SOUND_GAMEREADYTIME_3, SOUND_READY_10, SOUND_READY_7, SOUND_READY_5, SOUND_READY_3;

	public MainMenu m_MainMenu;
	public GameMain m_GameMain;
	public Shop m_Shop;
	/**
	 * Which screen is showing; handle uses it to decide which scene receives the board text.
	 */
	public int m_nType = Def.TYPE_MAIN;
	/**
	 * Its SendHeader is written by send, startLogin and the room-join click; each write changes
	 * the header that every later packet uses.
	 */
	public ClientSocket m_socket = new ClientSocket();

	/**
	 * m_iColor is the colour the player has chosen, 10 by default; colourReserve maps 7-9 and
	 * 11-13 to the character slots below.
	 */
	public int m_iMyID, m_iGender = -1, m_iColor = 10;
	public int character1, character2, character3, character4, character5, character6;
	public String m_strNick = "";
	public int m_iTotalWin, m_iTotalLose, m_iWinCount;
	public boolean bMyChange, m_bFail;
	public int itemscreen, itemtime, itemspray, itemleg;
	/**
	 * 1 means on; loadConfigFile and the stored preferences may both overwrite these in onCreate.
	 */
	public int m_nSound = 1, m_nMusic = 1;
	/**
	 * mywidth and myheight hold the screen's long and short side whatever the current orientation.
	 */
	public int phoneNum, myheight, mywidth, moreGameNumber, count;
	// the plain colour the server says the player has earned (PROFILE / victory)
	int m_iMyColor = 10;

	/**
	 * startStage sets m_nCurTime to the ready time at the start of every stage.
	 */
	public int m_nCurTime, m_iReadyTime, m_iPlayTime;
	public int ITEM_REDUCE_TIME = 7;
	public int LEG_LIMIT_COUNT = 3;
	public int START_MEMBER_COUNT = 2;

	/**
	 * Rebuilt inside a synchronized block on this vector in handle.
	 */
	public Vector<String> arrBoardTextList = new Vector<String>();
	public Vector<Friendlist> arrsinalist = new Vector<Friendlist>();
	/**
	 * Names of the friends ticked in the friend list; a click adds one entry or removes every
	 * entry with that name.
	 */
	public Vector<info> save = new Vector<info>();

	public AbsoluteLayout m_al;
	public ListView Roomlist, rankroomlist, rankroomDown, CountRoomlist, CountRoomlistDown,
			friendroomlist, friendroomlistDown, Sinalist, ShopCharacterlist, ShopItemlist, ShopGiftlist,
			ShopFriendlist;
	public RoomListAdapter RoomAdapter;
	public FriendListAdapter sinaAdapter;
	RankAllListAdapter rankAdapter;
	RankAllListAdapterDown rankDownAdapter;
	CountListAdapter countAdapter, countDownAdapter;
	FriendRoomListAdapter friendAdapter, friendDownAdapter;
	ShopCharacterAdapter shopCharacterAdapter;
	ShopItemAdapter shopItemAdapter;
	ShopGiftAdapter shopGiftAdapter;
	ShopFriendAdapter shopFriendAdapter;
	Vector<RoomList> arrRoomList = new Vector<RoomList>();
	Vector<RankingAllRoomList> arrRank = new Vector<RankingAllRoomList>();
	Vector<RankingAllDown> arrRankDown = new Vector<RankingAllDown>();
	Vector<CountRoomlist> arrCount = new Vector<CountRoomlist>(), arrCountDown = new Vector<CountRoomlist>();
	Vector<FriendRoomList> arrFriend = new Vector<FriendRoomList>(), arrFriendDown = new Vector<FriendRoomList>();
	Vector<ShopInfoList> arrShopCharacter = new Vector<ShopInfoList>(), arrShopItem = new Vector<ShopInfoList>(),
			arrShopGift = new Vector<ShopInfoList>(), arrShopFriend = new Vector<ShopInfoList>();
	public TextView tx_top, tx_name, tx_win, tx_fail, tx_count_top, tx_count_win, tx_friend_top,
			tx_friend_name, tx_friend_win, NoticeTextView;
	public EditText textViewRoomTitle, textViewQuiz;
	ProgressDialog m_dlgNetwork;
	/**
	 * Scale from design units to pixels; createViews switches them to portrait for the shop lists
	 * and back again.
	 */
	float sx = 1, sy = 1;

	/**
	 * Maps message codes to actions: 2 and 5 send the stored share text as a loss share, 3 and 4
	 * as a win share, 15 and 16 open the SDK login web view, and 17 sends the invite text.
	 */
	public Handler mhandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 2: case 5:
				sendText(Def.CMD_SHARE_LOST, fail_fenxiang);
				break;
			case 3: case 4:
				sendText(Def.CMD_SHARE_WIN, fail_fenxiang);
				break;
			case 15: case 16:
				Wyx.getInstance().openLoginWebView(new Handler() {
					public void handleMessage(Message m) {
						// The login is marked as done only when the web view reports what == 1.
						if (m.what == 1)
							LogoActivity.sina_login = 1;
					}
				});
				break;
			case 17:
				sendText(Def.CMD_SINA_INVITE, MainMenu.infomation);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		main = this;
		dialog_win = null; // a prompt left open by a finished activity must not block the next ones
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		LogoActivity.sAllActivitys.add(this);

		DisplayMetrics dm = getResources().getDisplayMetrics();
		// The long side is taken as the width and the short side as the height, so the scale is
		// right even if the metrics still describe portrait.
		mywidth = Math.max(dm.widthPixels, dm.heightPixels);
		myheight = Math.min(dm.widthPixels, dm.heightPixels);
		// Example: a 1280x720 screen gives sx 1.6 and sy 1.5.
		sx = mywidth / 800f;
		sy = myheight / 480f;

		// Reads sound, music, win count and colour; the field defaults stay if the file is
		// missing.
		loadConfigFile();
		SharedPreferencesUtils util = new SharedPreferencesUtils(this, "setting_name");
		// The preference stores 1 for off. The default passed is the inverse of the current value,
		// so with no stored key the value from login.dat is kept; a stored 1 turns the sound off
		// and a stored 0 turns it on.
		m_nSound = util.getInt("is_state", m_nSound == 1 ? 0 : 1) == 1 ? 0 : 1;
		m_nMusic = util.getInt("is_state1", m_nMusic == 1 ? 0 : 1) == 1 ? 0 : 1;
		// The players must exist before SOUND_BGM is started below.
		createSounds();
		if (m_nMusic == 1)
			SOUND_BGM.start();

		m_al = new AbsoluteLayout(this);
		CCGLSurfaceView surface = new CCGLSurfaceView(this);
		// The GL surface is the first child, so every view added to m_al later draws above the
		// scene.
		m_al.addView(surface, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Runs before setContentView; createViews adds only the shop lists to m_al, and the other
		// lists and labels are attached when their replies arrive.
		createViews();
		setContentView(m_al);

		CCDirector.sharedDirector().attachInView(surface);
		// cocos2d works in the same 800x480 design size that place uses for the Android views.
		CCDirector.sharedDirector().setScreenSize(800.0f, 480.0f);
		CCScene scene = CCScene.node();
		scene.addChild(new MainMenu(this), 0);
		CCDirector.sharedDirector().runWithScene(scene);
	}

	MediaPlayer sound(int id) {
		return MediaPlayer.create(this, id);
	}

	void createSounds() {
		SOUND_BUTTON_TOUCH = sound(R.raw.button_touch);
		SOUND_SELECT_ITEM = sound(R.raw.select_item);
		SOUND_ITEMSPRAY = sound(R.raw.itemspray);
		SOUND_FLY = sound(R.raw.fly);
		SOUND_CHARACTERSELECT = sound(R.raw.characterselect);
		SOUND_CHANGECOLOR = sound(R.raw.changecolor);
		SOUND_BGM = sound(R.raw.bgm);
		SOUND_BGM.setLooping(true);
		SOUND_WINNER = sound(R.raw.winner);
		SOUND_FAILED = sound(R.raw.failed);
		SOUND_ONBOARD_SWATTER = sound(R.raw.onboard_swatter);
		SOUND_ONAIR_SWATTER = sound(R.raw.onair_swatter);
		SOUND_NO_SELECT = sound(R.raw.no_select);
		SOUND_ITEMTIME = sound(R.raw.itemtime);
		SOUND_ITEMSCREEN = sound(R.raw.itemscreen);
		SOUND_ATTACKED = sound(R.raw.attacked);
		SOUND_GAMEREADYTIME_10 = sound(R.raw.gamereadytime_10);
		SOUND_GAMEREADYTIME_7 = sound(R.raw.gamereadytime_7);
		SOUND_GAMEREADYTIME_5 = sound(R.raw.gamereadytime_5);
		SOUND_GAMEREADYTIME_3 = sound(R.raw.gamereadytime_3);
		SOUND_READY_10 = sound(R.raw.ready_10);
		SOUND_READY_7 = sound(R.raw.ready_7);
		SOUND_READY_5 = sound(R.raw.ready_5);
		SOUND_READY_3 = sound(R.raw.ready_3);
	}

	/** places a view on m_al in the 800x480 design coordinates of the menu (480x800 for the shop) */
	void place(View v, int x, int y, int w, int h) {
		// AbsoluteLayout.LayoutParams takes width, height, x, y; at sx 1.6 a 400-wide view at x
		// 380 becomes 640 pixels wide at x 608.
		v.setLayoutParams(new AbsoluteLayout.LayoutParams((int) (w * sx), (int) (h * sy), (int) (x * sx), (int) (y * sy)));
	}

	ListView list(int x, int y, int w, int h) {
		ListView lv = new ListView(this);
		// A transparent cache hint stops the list from painting a solid background behind its rows
		// while it scrolls over the GL scene.
		lv.setCacheColorHint(Color.TRANSPARENT);
		place(lv, x, y, w, h);
		return lv;
	}

	TextView label(String text, int x, int y, int w) {
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setTextColor(Color.WHITE);
		tv.setTextSize(16);
		tv.setGravity(Gravity.CENTER_HORIZONTAL);
		place(tv, x, y, w, 30);
		return tv;
	}

	void createViews() {
		Roomlist = list(380, 110, 400, 340);
		RoomAdapter = new RoomListAdapter(this, R.layout.roomview, arrRoomList);
		Roomlist.setAdapter(RoomAdapter);
		// Joining a room: highlights the row, has the menu's DeSelectList clear it half a second
		// later, and sends the room id and win count with the colour reserve in the header.
		Roomlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				RoomAdapter.setSelectedPosition(pos);
				m_MainMenu.schedule("DeSelectList", 0.5f);
				if (m_nSound == 1)
					SOUND_BUTTON_TOUCH.start();
				RoomList room = arrRoomList.get(pos);
				byte[] body = new byte[8];
				ClientSocket.reverseIntToByte4(body, room.idx_, 0);
				ClientSocket.reverseIntToByte4(body, m_iWinCount, 4);
				// send rewrites only the length and command, so this reserve also stays in the
				// header for later packets until something overwrites it.
				ClientSocket.reverseIntToByte4(m_socket.SendHeader, colourReserve(), ClientSocket.OFFSET_RESERVE);
				send(Def.CMD_ROOMJOIN, body, 8);
			}
		});
		rankroomlist = list(380, 150, 400, 230);
		rankAdapter = new RankAllListAdapter(this, R.layout.rankingall, arrRank);
		rankroomlist.setAdapter(rankAdapter);
		rankroomDown = list(380, 382, 400, 44);
		rankDownAdapter = new RankAllListAdapterDown(this, R.layout.rankingall, arrRankDown);
		rankroomDown.setAdapter(rankDownAdapter);
		CountRoomlist = list(380, 150, 400, 230);
		countAdapter = new CountListAdapter(this, R.layout.rankingcount, arrCount);
		CountRoomlist.setAdapter(countAdapter);
		CountRoomlistDown = list(380, 382, 400, 44);
		countDownAdapter = new CountListAdapter(this, R.layout.rankingcount, arrCountDown);
		CountRoomlistDown.setAdapter(countDownAdapter);
		friendroomlist = list(380, 150, 400, 230);
		friendAdapter = new FriendRoomListAdapter(this, R.layout.rankingcount, arrFriend);
		friendroomlist.setAdapter(friendAdapter);
		friendroomlistDown = list(380, 382, 400, 44);
		friendDownAdapter = new FriendRoomListAdapter(this, R.layout.rankingcount, arrFriendDown);
		friendroomlistDown.setAdapter(friendDownAdapter);
		Sinalist = list(380, 110, 400, 290);
		sinaAdapter = new FriendListAdapter(this, R.layout.sina_friend, arrsinalist);
		Sinalist.setAdapter(sinaAdapter);
		Sinalist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
				Friendlist f = arrsinalist.get(pos);
				// The image name doubles as the tick state. Unticking removes every saved entry
				// with the friend's name, walking backwards so a removal never shifts an index
				// still to be checked.
				if ("ui_yes.png".equals(f._dx)) {
					f._dx = "ui_no.png";
					for (int i = save.size() - 1; i >= 0; i--)
						if (save.get(i).info.equals(f.name))
							save.remove(i);
				} else {
					f._dx = "ui_yes.png";
					save.add(new info(f.name));
				}
				sinaAdapter.notifyDataSetChanged();
			}
		});
		// Column headers are only created here; the ranking replies attach them with their lists.
		tx_top = label("排名", 380, 124, 110);
		tx_name = label("昵称", 490, 124, 150);
		tx_win = label("胜", 640, 124, 70);
		tx_fail = label("败", 710, 124, 70);
		tx_count_top = label("排名", 380, 124, 110);
		tx_count_win = label("连胜", 640, 124, 140);
		tx_friend_top = label("排名", 380, 124, 110);
		tx_friend_name = label("昵称", 490, 124, 150);
		tx_friend_win = label("胜", 640, 124, 140);

		textViewRoomTitle = new EditText(this);
		place(textViewRoomTitle, 95, 220, 170, 45);
		textViewQuiz = new EditText(this);
		place(textViewQuiz, 40, 150, 280, 110);

		// the shop runs in portrait (480x800); its lists stay attached, the shop shows one at a time
		float psx = sx, psy = sy;
		sx = myheight / 480f;
		sy = mywidth / 800f;
		ShopCharacterlist = list(20, 335, 440, 440);
		shopCharacterAdapter = new ShopCharacterAdapter(this, R.layout.shopcharacter, arrShopCharacter);
		ShopCharacterlist.setAdapter(shopCharacterAdapter);
		ShopItemlist = list(20, 335, 440, 440);
		shopItemAdapter = new ShopItemAdapter(this, R.layout.shopitem, arrShopItem);
		ShopItemlist.setAdapter(shopItemAdapter);
		ShopGiftlist = list(20, 335, 440, 440);
		shopGiftAdapter = new ShopGiftAdapter(this, R.layout.shopgift, arrShopGift);
		ShopGiftlist.setAdapter(shopGiftAdapter);
		ShopFriendlist = list(20, 335, 440, 440);
		shopFriendAdapter = new ShopFriendAdapter(this, R.layout.shopfriend, arrShopFriend);
		ShopFriendlist.setAdapter(shopFriendAdapter);
		sx = psx;
		sy = psy;
		// These four lists are the only views added to m_al here, all hidden.
		for (ListView lv : new ListView[] { ShopCharacterlist, ShopItemlist, ShopGiftlist, ShopFriendlist }) {
			lv.setVisibility(View.INVISIBLE);
			m_al.addView(lv);
		}
	}

	// ------------------------------------------------------------------ settings

	void loadConfigFile() {
		try {
			// The field order must match SaveConfigFile: sound, music, win count, colour.
			DataInputStream in = new DataInputStream(openFileInput("login.dat"));
			m_nSound = in.readInt();
			m_nMusic = in.readInt();
			m_iWinCount = in.readInt();
			m_iColor = in.readInt();
			in.close();
		} catch (Exception e) {
			// A failure part-way keeps the fields already read and leaves the rest at their
			// defaults.
			MyLog.d("SeldaFen", "no login.dat: " + e);
		}
	}

	public void SaveConfigFile() {
		try {
			// Rewrites the whole file on every save, in the order loadConfigFile reads it.
			DataOutputStream out = new DataOutputStream(openFileOutput("login.dat", MODE_WORLD_READABLE));
			out.writeInt(m_nSound);
			out.writeInt(m_nMusic);
			out.writeInt(m_iWinCount);
			out.writeInt(m_iColor);
			out.close();
		} catch (Exception e) {
			MyLog.d("SeldaFen", e.toString());
		}
	}

	public void setCheckColorChange() {
		// Switches back to the colour earned from the server and redraws the menu character.
		m_iColor = m_iMyColor;
		m_MainMenu.setColorCharacter();
	}

	public void ToastSms(String text) {
		Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
	}

	public void showNetworkDialog() {
		// Created once and reused for every later call.
		if (m_dlgNetwork == null) {
			m_dlgNetwork = new ProgressDialog(this);
			m_dlgNetwork.setMessage("网络连接中...");
		}
		// Skipped while the activity is finishing, since a dialog shown on a finishing activity
		// can fail to attach to its window.
		if (!m_dlgNetwork.isShowing() && !isFinishing())
			m_dlgNetwork.show();
	}

	void hideNetworkDialog() {
		if (m_dlgNetwork != null && m_dlgNetwork.isShowing())
			m_dlgNetwork.dismiss();
	}

	void showMessage(String text) {
		new AlertDialog.Builder(this).setTitle("提示").setMessage(text).setPositiveButton("确认", null).show();
	}

	// ------------------------------------------------------------------ sharing

	public void sina_fenxiang_fail() {
		// The dialog reads its title from a static field, which must be set before it is created.
		appDialog.title = GameMain.btitle;
		new appDialog(this).show();
	}

	public void sina_fenxiang_win() {
		SinaWinDialog.title = GameMain.btitle;
		new SinaWinDialog(this).show();
	}

	public void sina_Point_win() {
		// Prevents stacking prompts while one is still referenced.
		if (dialog_win != null)
			return;
		SinaWinPointDialog.title = GameMain.btitle;
		dialog_win = new SinaWinPointDialog(this);
		dialog_win.show();
	}

	public void sina_Point_fail() {
		SinaFailPointDialog.title = GameMain.btitle;
		new SinaFailPointDialog(this).show();
	}

	public void Sms_yaoqing() {
		// Opens the SMS composer with no recipient and a prefilled body.
		Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		intent.putExtra("sms_body", Def.SMS_STRING);
		startActivity(intent);
	}

	// ------------------------------------------------------------------ network

	public void startLogin() {
		// Without Wi-Fi or mobile data, shows an alert that cannot be cancelled and whose only
		// button closes the activity.
		if (!JWNetworkInfo.IsWifiAvailable(this) && !JWNetworkInfo.Is3GAvailable(this)) {
			hideNetworkDialog();
			new AlertDialog.Builder(this).setTitle("网络故障").setMessage("您当前的网络有点不给力啊！")
					.setCancelable(false).setPositiveButton("确认", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							finish();
						}
					}).show();
			return;
		}
		m_socket.setMainApp(this);
		// The phone number's digits go into the login body; 0 when no number is available.
		m_socket.phone = phoneNum = readPhone();
		byte[] model = Build.MODEL.getBytes();
		// Copies at most 20 bytes of the model name into the socket's model buffer; shorter names
		// leave the remaining bytes unchanged.
		System.arraycopy(model, 0, m_socket.model, 0, Math.min(model.length, 20));
		// Connects only if not already connected; a failed connect shows the disconnect alert
		// instead of logging in.
		if (!m_socket.isConnect() && !m_socket.connect(Def.SERVER_ADDRESS, Def.SERVER_PORT)) {
			hideNetworkDialog();
			DisconnectCB();
			return;
		}
		// Login body: the 4-byte phone number, then 20 bytes of model name.
		byte[] body = new byte[24];
		ClientSocket.reverseIntToByte4(body, m_socket.getPhone(), 0);
		System.arraycopy(m_socket.getModel(), 0, body, 4, 20);
		// The version byte is set in the shared header, so it stays there for every later packet.
		m_socket.SendHeader[ClientSocket.OFFSET_VER] = Def.QUIZ_VERSION;
		send(Def.CMD_LOGIN, body, 24);
	}

	int readPhone() {
		try {
			// Keeps only digits and at most the last nine, so the number fits an int; a 12-digit
			// string keeps its final 9. A null number or failed parse returns 0.
			String n = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getLine1Number().replaceAll("\\D", "");
			return Integer.parseInt(n.substring(Math.max(0, n.length() - 9)));
		} catch (Exception e) {
			return 0;
		}
	}

	public boolean sendPacket(byte[] header, int headerLen, byte[] data, int len) {
		return m_socket.sendPacket(header, headerLen, data, len);
	}

	void send(int cmd, byte[] body, int len) {
		// Writes length and command into the shared 16-byte header; any other field keeps whatever
		// an earlier call wrote.
		ClientSocket.reverseIntToByte4(m_socket.SendHeader, len, ClientSocket.OFFSET_LENGTH);
		ClientSocket.reverseIntToByte2(cmd, m_socket.SendHeader, ClientSocket.OFFSET_CMD);
		sendPacket(m_socket.SendHeader, 16, body, len);
	}

	void sendText(int cmd, String text) {
		// Text commands use a fixed 200-byte body: the GB2312 bytes, cut at 200, with the rest
		// left zero.
		byte[] body = new byte[200];
		byte[] b = gb(text);
		System.arraycopy(b, 0, body, 0, Math.min(b.length, 200));
		send(cmd, body, 200);
	}

	public void reqRoomList() {
		send(Def.CMD_ROOMLIST, null, 0);
	}

	/** the reserve a join or create carries: the slot's special character, else the colour */
	int colourReserve() {
		// Colours 7-9 and 11-13 map to the profile's character slots 1-6; any other colour is sent
		// as it is.
		switch (m_iColor) {
		case 7: return character1;
		case 8: return character2;
		case 9: return character3;
		case 11: return character4;
		case 12: return character5;
		case 13: return character6;
		default: return m_iColor;
		}
	}

	public void DisconnectCB() {
		// No alert once the activity is already closing.
		if (isFinishing())
			return;
		hideNetworkDialog();
		new AlertDialog.Builder(this).setTitle("网络故障").setMessage("与服务器的连接已断开。")
				.setCancelable(false).setPositiveButton("确认", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						finish();
					}
				}).show();
	}

	static byte[] gb(String s) {
		try {
			// Server text is GB2312; if that charset is unsupported, the platform default is used.
			return s.getBytes("GB2312");
		} catch (Exception e) {
			return s.getBytes();
		}
	}

	static String str(byte[] d, int off, int len) {
		// Stops at the first zero byte, the end of the field or the end of the array, so
		// fixed-width fields are read as zero-padded strings; a decoding failure gives an empty
		// string.
		int end = off;
		while (end < off + len && end < d.length && d[end] != 0)
			end++;
		try {
			return new String(d, off, end - off, "GB2312");
		} catch (Exception e) {
			return "";
		}
	}

	static int i4(byte[] d, int off) {
		return ClientSocket.reverseByte4ToInt(d, off);
	}

	/** socket thread: copies the packet and handles it on the UI thread */
	public void ReadCB(final int cmd, byte[] header, int headerLen, byte[] data, final int len) {
		try {
			// Copies the header and body before posting, so the UI thread reads its own snapshot
			// whatever the socket thread does with its buffers next.
			final byte[] h = header.clone();
			// An empty array replaces a null or empty body, so the handlers never receive null.
			final byte[] d = len > 0 && data != null ? data.clone() : new byte[0];
			runOnUiThread(new Runnable() {
				public void run() {
					// Each packet is handled inside its own catch, so a bad reply is only logged
					// and later packets still run.
					try {
						hideNetworkDialog();
						handle(cmd, h, d, len);
					} catch (Exception e) {
						MyLog.d("SeldaFen", "ReadCB " + cmd + ": " + e);
					}
				}
			});
		} catch (Exception e) {
			MyLog.d("SeldaFen", e.toString());
		}
	}

	void handle(int cmd, byte[] h, byte[] d, int len) {
		// Every reply carries an error byte and a 4-byte reserve in its header; several commands
		// use the reserve as a count, answer or stage.
		int error = h[ClientSocket.OFFSET_ERROR];
		int reserve = i4(h, ClientSocket.OFFSET_RESERVE);
		if (cmd == Def.CMD_LOGIN) {
			// Reserve 1 with an 80-byte profile means an existing account; anything else leads to
			// character creation.
			if (reserve == 1 && len >= 80) {
				readProfile(d);
				m_MainMenu.startMain();
				// Removing before adding, because adding a view that already has a parent throws.
				m_al.removeView(Roomlist);
				m_al.addView(Roomlist);
				reqRoomList();
			} else {
				m_MainMenu.startCreateCharacter();
			}
		} else if (cmd == Def.CMD_NICKNAME_CHECK) {
			strTemp = str(d, 0, 20);
			m_MainMenu.completeNickname();
		} else if (cmd == Def.CMD_REGISTER) {
			if (error != Def.ERROR_NONE) {
				m_al.removeView(Roomlist);
				showMessage("注册失败，请换一个昵称。");
				return;
			}
			// After registering, the profile is read and a fresh MainMenu scene replaces the
			// current one.
			readProfile(d);
			m_al.removeView(Roomlist);
			CCScene scene = CCScene.node();
			scene.addChild(new MainMenu(this), 0);
			CCDirector.sharedDirector().replaceScene(scene);
		} else if (cmd == Def.CMD_ROOMLIST) {
			arrRoomList.clear();
			// The reserve is the room count and each record is 36 bytes: four ints, then a 20-byte
			// title. The length check stops at a short body: reserve 3 with len 100 reads only 2
			// rooms.
			for (int i = 0; i < reserve && (i + 1) * 36 <= len; i++) {
				int o = i * 36;
				arrRoomList.add(new RoomList(i4(d, o), i4(d, o + 4), i4(d, o + 8), i4(d, o + 12), str(d, o + 16, 20)));
			}
			RoomAdapter.notifyDataSetChanged();
		} else if (cmd == Def.CMD_DASHBOARD_TEXT) {
			// Rebuilt under the vector's lock; blank lines are dropped.
			synchronized (arrBoardTextList) {
				arrBoardTextList.clear();
				for (String line : str(d, 0, len).split("\n"))
					if (line.trim().length() > 0)
						arrBoardTextList.add(line);
			}
			// The board text goes to the scene that m_nType says is showing, with the main menu as
			// the fallback.
			if (m_nType == Def.TYPE_SHOP && m_Shop != null)
				m_Shop.showBoardText();
			else if (m_nType == Def.TYPE_GAME && m_GameMain != null)
				m_GameMain.showBoardText();
			else
				m_MainMenu.showBoardText();
		} else if (cmd == Def.CMD_REQ_NOTICE || cmd == Def.CMD_REQ_HELP) {
			// Replaces any earlier notice view with a new one.
			m_al.removeView(NoticeTextView);
			NoticeTextView = new TextView(this);
			NoticeTextView.setText(str(d, 0, len));
			NoticeTextView.setTextColor(Color.WHITE);
			NoticeTextView.setTextSize(16);
			NoticeTextView.setVerticalScrollBarEnabled(true);
			NoticeTextView.setMovementMethod(new android.text.method.ScrollingMovementMethod());
			place(NoticeTextView, 390, 110, 380, 315);
			m_al.addView(NoticeTextView);
			m_MainMenu.showNotice1();
		} else if (cmd == Def.CMD_REQ_RANKING) {
			// The body starts with a top count and an own count, then 32-byte rows of three ints
			// and a 20-byte name at offset 12. The first nTop rows fill the upper list and the
			// rest fill the lower one.
			int nTop = i4(d, 0), nOwn = i4(d, 4);
			arrRank.clear();
			arrRankDown.clear();
			for (int i = 0; i < nTop + nOwn; i++) {
				int o = 8 + i * 32;
				if (i < nTop)
					arrRank.add(new RankingAllRoomList(i4(d, o), str(d, o + 12, 20), i4(d, o + 4), i4(d, o + 8)));
				else
					arrRankDown.add(new RankingAllDown(i4(d, o), str(d, o + 12, 20), i4(d, o + 4), i4(d, o + 8)));
			}
			rankAdapter.notifyDataSetChanged();
			rankDownAdapter.notifyDataSetChanged();
			m_MainMenu.showNotice();
			attach(rankroomlist, rankroomDown, tx_top, tx_name, tx_win, tx_fail);
		} else if (cmd == Def.CMD_REQ_RANKING_COUNT || cmd == Def.CMD_REQ_RANKING_FRIEND) {
			// Count and friend rankings share one row layout and use only two of its ints; the
			// flag picks the vectors, adapters and headers.
			boolean friend = cmd == Def.CMD_REQ_RANKING_FRIEND;
			int nTop = i4(d, 0), nOwn = i4(d, 4);
			(friend ? arrFriend : arrCount).clear();
			(friend ? arrFriendDown : arrCountDown).clear();
			for (int i = 0; i < nTop + nOwn; i++) {
				int o = 8 + i * 32;
				if (friend)
					(i < nTop ? arrFriend : arrFriendDown).add(new FriendRoomList(i4(d, o), str(d, o + 12, 20), i4(d, o + 4)));
				else
					(i < nTop ? arrCount : arrCountDown).add(new CountRoomlist(i4(d, o), str(d, o + 12, 20), i4(d, o + 4)));
			}
			if (friend) {
				friendAdapter.notifyDataSetChanged();
				friendDownAdapter.notifyDataSetChanged();
				m_MainMenu.showNotice();
				attach(friendroomlist, friendroomlistDown, tx_friend_top, tx_friend_name, tx_friend_win);
			} else {
				countAdapter.notifyDataSetChanged();
				countDownAdapter.notifyDataSetChanged();
				m_MainMenu.showNotice();
				attach(CountRoomlist, CountRoomlistDown, tx_count_top, tx_count_win);
			}
		} else if (cmd == Def.CMD_QUIZ_REGISTER) {
			if (error == Def.ERROR_NONE)
				ToastSms("题目已登记，谢谢！");
			else
				showMessage("题目登记失败。");
		} else if (cmd == Def.CMD_SHOP_CHARACTER || cmd == Def.CMD_SHOP_ITEM || cmd == Def.CMD_SHOP_GIFT) {
			// The command picks the target vector, but all three adapters are refreshed either
			// way.
			Vector<ShopInfoList> rows = cmd == Def.CMD_SHOP_CHARACTER ? arrShopCharacter
					: cmd == Def.CMD_SHOP_ITEM ? arrShopItem : arrShopGift;
			rows.clear();
			// 172-byte rows: a 40-byte title at offset 32 and 100-byte content at offset 72; gift
			// rows read six ints and the others read three.
			for (int i = 0; i < reserve && (i + 1) * 172 <= len; i++) {
				int o = i * 172;
				String title = str(d, o + 32, 40), content = str(d, o + 72, 100);
				if (cmd == Def.CMD_SHOP_GIFT)
					rows.add(new ShopInfoList(i4(d, o), i4(d, o + 12), i4(d, o + 16), i4(d, o + 20), i4(d, o + 24), i4(d, o + 28), title, content));
				else
					rows.add(new ShopInfoList(i4(d, o), i4(d, o + 8), i4(d, o + 4), title, content));
			}
			shopCharacterAdapter.notifyDataSetChanged();
			shopItemAdapter.notifyDataSetChanged();
			shopGiftAdapter.notifyDataSetChanged();
		} else {
			handleGame(cmd, h, d, len, error, reserve);
		}
	}

	/** shows the given ranking views, each once */
	void attach(View... views) {
		// Removing first moves a view that is already attached to the top of m_al instead of
		// throwing.
		for (View v : views) {
			m_al.removeView(v);
			m_al.addView(v);
		}
	}

	void readProfile(byte[] d) {
		m_iMyID = i4(d, 0);
		m_iGender = i4(d, 4);
		m_iMyColor = i4(d, 8);
		// Keeps a chosen special colour (7-9 or 11-13) and any colour above 13; 10, 0-6 and
		// negatives adopt the server colour.
		if (m_iColor == 10 || (m_iColor >= 0 && m_iColor <= 6) || m_iColor < 0)
			m_iColor = m_iMyColor;
		m_iTotalWin = i4(d, 12);
		m_iTotalLose = i4(d, 16);
		itemscreen = i4(d, 20);
		itemtime = i4(d, 24);
		itemspray = i4(d, 28);
		itemleg = i4(d, 32);
		character1 = i4(d, 36);
		character2 = i4(d, 40);
		character3 = i4(d, 44);
		character4 = i4(d, 48);
		character5 = i4(d, 52);
		character6 = i4(d, 56);
		m_strNick = str(d, 60, 20);
		// The nickname is also copied into the static login_name.
		login_name = m_strNick;
	}

	UserInfo user(int id) {
		// Linear search of the room's players; returns null when no game is open or the id is
		// absent.
		if (m_GameMain != null)
			for (UserInfo u : m_GameMain.arrUserList)
				if (u.idx_ == id)
					return u;
		return null;
	}

	UserInfo newUser(byte[] d, int o) {
		// A 56-byte player record: nine ints, then a 20-byte nickname at offset 36.
		UserInfo u = new UserInfo(i4(d, o), i4(d, o + 4), i4(d, o + 8), i4(d, o + 12), i4(d, o + 16),
				i4(d, o + 20), str(d, o + 36, 20), i4(d, o + 24), i4(d, o + 28), i4(d, o + 32));
		u.app = this;
		return u;
	}

	/** a stage's item phase begins (GAME_START, or GAME_CLEAR with the next stage) */
	void startStage(int stage, byte[] d) {
		// The body has the stage at 0 for GAME_START (GAME_CLEAR passes its reserve instead), the
		// ready time at 4 and the play time at 8.
		GameMain g = m_GameMain;
		g.m_iStage = stage;
		m_iReadyTime = i4(d, 4);
		m_iPlayTime = i4(d, 8);
		g.showStageNumber();
		g.startGameAction();
		g.m_nGameStatus = Def.GAME_MAIN_START;
		m_nCurTime = m_iReadyTime;
		g.showTimerNumber();
		// The item-use timer runs every second from here until the question arrives.
		g.schedule("startItemUseTimer", 1);
	}

	void backToMenu(byte[] d, int len) {
		// The win and loss totals change only if the body holds both.
		if (len >= 8) {
			m_iTotalWin = i4(d, 0);
			m_iTotalLose = i4(d, 4);
		}
		// Cleared before the scene is popped, so handleGame then treats game commands as having no
		// open room.
		m_GameMain = null;
		m_nType = Def.TYPE_MAIN;
		CCDirector.sharedDirector().popScene();
		reqRoomList();
		m_MainMenu.resetWinLoseLabel();
		if (m_bFail) {
			m_bFail = false;
			m_MainMenu.showFailScreen(); // its end (finishFailScreen) attaches Roomlist
		} else
			attach(Roomlist);
	}

	void handleGame(int cmd, byte[] h, byte[] d, int len, int error, int reserve) {
		GameMain g = m_GameMain;
		// Quick join is re-enabled for every reply; a failed or short reply shows the reason and
		// returns to the room list.
		if (cmd == Def.CMD_ROOMCREATE || cmd == Def.CMD_ROOMJOIN || cmd == Def.CMD_ROOMJOINQUICK) {
			m_MainMenu.quick1item.setIsEnabled(true);
			if (error != Def.ERROR_NONE || len < 40) {
				showMessage(error == Def.ERROR_ROOM_FULL ? "房间已满。" : error == Def.ERROR_ROOM_PLAYING ? "游戏已经开始了。"
						: error == Def.ERROR_ROOM_QUICKJOIN ? "没有可以加入的房间。" : "房间不存在。");
				attach(Roomlist);
				reqRoomList();
				return;
			}
			m_al.removeView(Roomlist);
			m_nType = Def.TYPE_GAME;
			g = new GameMain(this);
			g.m_RoomKey = i4(d, 0);
			g.m_iLimitUserCount = i4(d, 4);
			g.m_nEnterNum = i4(d, 8);
			g.m_iHead = i4(d, 12);
			g.m_strTitle = str(d, 16, 20);
			CCScene scene = CCScene.node();
			scene.addChild(g, 0);
			CCDirector.sharedDirector().pushScene(scene);
			// Room body: key, player limit, entered count, head id, a 20-byte title, the player
			// count at 36, then 56-byte player records from offset 40 for as long as the length
			// allows.
			for (int i = 0; i < i4(d, 36) && 40 + (i + 1) * 56 <= len; i++) {
				UserInfo u = newUser(d, 40 + i * 56);
				g.arrUserList.add(u);
				g.addUserFly(u);
			}
			g.schedule("AddFirstJoin", 0.1f);
			g.showBoard();
		} else if (g == null) {
			// With no game open, only a leave reply is acted on, and it refreshes the room list.
			if (cmd == Def.CMD_ROOMLEAVE)
				reqRoomList();
		} else if (cmd == Def.CMD_ROOMOTHERJOIN) {
			UserInfo u = newUser(d, 0);
			g.arrUserList.add(u);
			g.addUserFly(u);
		} else if (cmd == Def.CMD_ROOMOTHERLEAVE) {
			UserInfo u = user(i4(d, 0));
			if (u != null) {
				g.arrUserList.remove(u);
				// The body's second int is passed to removeUserFly with the player.
				g.removeUserFly(u, i4(d, 4));
			}
		} else if (cmd == Def.CMD_ROOMLEAVE) {
			backToMenu(d, len);
		} else if (cmd == Def.CMD_GAME_START) {
			if (error != Def.ERROR_NONE) {
				g.leaveitem.setVisible(true);
				// After a refused start the buttons return, with start shown only to the room
				// head.
				g.startitem.setVisible(g.m_iHead == m_iMyID);
				showMessage("至少需要" + START_MEMBER_COUNT + "名玩家才能开始。");
				return;
			}
			startStage(i4(d, 0), d);
		} else if (cmd == Def.CMD_GAME_ITEM_ATTACK) {
			if (error != Def.ERROR_NONE)
				return;
			// Item codes 1-4 lower the screen, time, spray and leg counts when this player used
			// the item.
			int attacker = i4(d, 0), target = i4(d, 4), item = i4(d, 8), slot = i4(d, 12);
			if (attacker == m_iMyID) {
				if (item == 1) itemscreen--;
				else if (item == 2) itemtime--;
				else if (item == 3) itemspray--;
				else if (item == 4) {
					itemleg--;
					g.m_nLegUseCount++;
				}
				g.redrawItemCount();
			}
			UserInfo u = user(target);
			// Item 4 selects a leg slot on the target; the other items show the hit on this player
			// or animate it on another player's fly.
			if (item == 4) {
				if (target == m_iMyID)
					g.selectLeg(slot);
				else if (u != null)
					g.selectUserLeg(slot, u);
			} else if (target == m_iMyID) {
				g.m_iAttack = item;
				g.showAttackMe();
			} else if (u != null) {
				u.m_iAttack = item;
				u.m_sFly.setPosition(CGPoint.make(u.m_sFly.getPosition().x, u.m_sFly.getPosition().y + 25)); // finishAttack lowers it 25
				u.finishAttack(null);
			}
		} else if (cmd == Def.CMD_GAME_QUEST) {
			// When the question arrives, the item timer stops and the answer timer starts.
			g.unschedule("startItemUseTimer");
			String q = str(d, 0, len);
			// Stored as the static title that the share dialogs read.
			GameMain.btitle = q;
			g.showQuest(q);
			g.m_nGameStatus = Def.GAME_MAIN_CHOICE;
			g.schedule("startSelAnsTimer", 1);
		} else if (cmd == Def.CMD_GAME_SELANS) {
			int id = i4(d, 0), side = i4(d, 4);
			UserInfo u = user(id);
			if (id == m_iMyID) {
				g.sidelocation_ = g.m_nMyAns = side;
				g.selectMyAns(side);
			} else if (u != null) {
				u.sidelocation_ = u.m_nUserAns = side;
				g.selectAnsUser(u);
			}
		} else if (cmd == Def.CMD_GAME_SELFINISH) {
			g.unschedule("startSelAnsTimer");
			// The correct answer arrives in the header reserve.
			g.m_nAnswer = reserve;
			g.schedule("startSelFinish", 0.1f);
		} else if (cmd == Def.CMD_GAME_CLEAR) {
			// A positive reserve is the next stage. Zero means the game is over, and the body then
			// holds the totals and the earned colour.
			if (reserve > 0) {
				startStage(reserve, d);
				return;
			}
			m_iTotalWin = i4(d, 0);
			m_iTotalLose = i4(d, 4);
			int earned = i4(d, 8);
			bMyChange = earned != m_iMyColor;
			// A player still using the earned colour moves to the new one; a chosen special colour
			// stays.
			if (m_iColor == m_iMyColor)
				m_iColor = earned;
			m_iMyColor = earned;
			if (bMyChange)
				g.modifyMyFly();
			g.strnickname();
			g.showVictoryScreen();
		} else if (cmd == Def.CMD_GAME_READY) {
			g.m_iHead = i4(d, 0);
			g.m_nGameStatus = Def.GAME_MAIN_READY;
			g.m_iStage = 1;
			g.showStageNumber();
			g.wait_popup.setVisible(true);
			g.leaveitem.setVisible(true);
			// Start is shown to the head only when the list holds at least START_MEMBER_COUNT - 1
			// players, which is one with the default of 2.
			g.startitem.setVisible(g.m_iHead == m_iMyID && g.arrUserList.size() >= START_MEMBER_COUNT - 1);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The shared music player is paused, not released.
		if (SOUND_BGM != null)
			SOUND_BGM.pause();
		m_socket.disconnect();
		CCDirector.sharedDirector().end();
		// Unregisters from the shared activity list that onCreate added it to.
		LogoActivity.sAllActivitys.remove(this);
	}
}
