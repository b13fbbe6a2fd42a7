/*
 * Each test registers the app's account and pairs it with one or two Player clients on the server.
 * It drives both sides, then checks fields of app and GameMain. The helpers createRoom, quickJoin,
 * start, rightAnswer and answer are called in that order, and each waits for the state the next
 * one needs. Taps use the game's design coordinates, and CCLabel text is read through reflection.
 */
package com.SeldaFen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.DataOutputStream;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Rooms and rounds: the app against a second player speaking the protocol. */
public class GameTest extends AppTestBase {

	/** music off: a looping MediaPlayer under Robolectric spins the looper after a while */
	@Before
	public void musicOff() {
		// Written before the app is launched, so the value is already stored when the app starts.
		new SharedPreferencesUtils(RuntimeEnvironment.getApplication(), "setting_name").commitInt("is_state1", 1);
	}

	static int i4(byte[] d, int o) {
		return ClientSocket.reverseByte4ToInt(d, o);
	}

	static String text(CCLabel l) throws Exception {
		// CCLabel's text field is private, so it is read through reflection.
		java.lang.reflect.Field f = CCLabel.class.getDeclaredField("text");
		f.setAccessible(true);
		return (String) f.get(l);
	}

	String message() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Returns an empty string when no alert is showing, so until() conditions can compare with
		// equals.
		return d != null && d.isShowing() ? shadowOf(d).getMessage().toString() : "";
	}

	void tapAt(CCNode n) {
		tap(n.getPosition().x, n.getPosition().y);
	}

	Player createRoom(int phone, String nick, int size) throws Exception {
		Player p = new Player(phone, nick);
		// The room-create body is 28 bytes: the room size in byte 0 and a one-character name as
		// two GB2312 bytes from offset 4.
		byte[] body = new byte[28];
		body[0] = (byte) size;
		System.arraycopy("房".getBytes(GB), 0, body, 4, 2);
		p.send(Def.CMD_ROOMCREATE, 0, body);
		p.await(Def.CMD_ROOMCREATE);
		return p;
	}

	/** the app creates a room on MainMenu's panel */
	GameMain createRoom() {
		// Two taps on MainMenu's panel. The room counts as entered only once GameMain has created
		// the app's own fly.
		tap(92, 150);
		tap(97, 54);
		until(() -> app.m_GameMain != null && app.m_GameMain.m_sFly != null, "room entered");
		return app.m_GameMain;
	}

	Player quickJoin(int phone, String nick) throws Exception {
		Player p = new Player(phone, nick);
		p.send(Def.CMD_ROOMJOINQUICK, 0, new byte[4]);
		p.await(Def.CMD_ROOMJOINQUICK);
		// Waits for exactly one other user, so the app's room must have been empty before.
		until(() -> app.m_GameMain.arrUserList.size() == 1, "other player shown");
		return p;
	}

	/** the app, leading g with b in it, taps start; the item phase begins */
	void start(GameMain g, Player b) throws Exception {
		until(() -> g.startitem.getVisible(), "start button");
		tap(240, 38);
		b.await(Def.CMD_GAME_START);
		until(() -> g.m_nGameStatus == Def.GAME_MAIN_START, "item phase");
	}

	/** b learns the stage's right answer (the server tells it on GAME_SELFINISH) */
	int rightAnswer(Player b) throws Exception {
		// The reply's reserve field, at header offset 12, holds the answer.
		b.send(Def.CMD_GAME_SELFINISH, -1, new byte[0]);
		return i4(b.await(Def.CMD_GAME_SELFINISH)[0], 12);
	}

	/** the app answers by tapping the O (0) or X (1) half once the question shows */
	void answer(GameMain g, int side) {
		until(() -> g.m_nGameStatus == Def.GAME_MAIN_CHOICE, "question");
		// Design x 190 lies on the O half and 610 on the X half.
		tap(side == 0 ? 190 : 610, 300);
		until(() -> g.m_nMyAns == side, "my fly on my side");
	}

	@Test
	public void createAndLeave() throws Exception {
		launchRegistered("甲");
		GameMain g = createRoom();
		CCScene room = CCDirector.sharedDirector().getRunningScene();
		// While the app is in a room, the room list is detached from m_al.
		assertFalse(attached(app.m_al, app.Roomlist));
		assertEquals(1, g.m_nEnterNum);
		assertEquals(app.m_iMyID, g.m_iHead);
		assertEquals("愉快的游戏!", g.m_strTitle);
		assertTrue(g.wait_popup.getVisible() && g.leaveitem.getVisible() && !g.startitem.getVisible());
		// 80,38 is the leave button. Leaving replaces the room's scene with a new one.
		tap(80, 38);
		until(() -> app.m_GameMain == null, "back in the menu");
		assertNotSame(room, CCDirector.sharedDirector().getRunningScene());
		assertTrue(attached(app.m_al, app.Roomlist));
		assertEquals(" 0胜0败", text(app.m_MainMenu.winloselabel));
		assertEquals(0, app.RoomAdapter.getCount());
	}

	@Test
	public void joinFromList() throws Exception {
		Player b = createRoom(1, "乙", 4);
		launchRegistered("甲");
		until(() -> app.RoomAdapter.getCount() == 1, "room listed");
		// A real down and up at the centre of the first row go through the ListView's own touch
		// handling, unlike performItemClick in fullRoomRefused.
		View row = app.Roomlist.getChildAt(0);
		long t = SystemClock.uptimeMillis();
		float x = row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
		app.Roomlist.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		app.Roomlist.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		until(() -> app.m_GameMain != null && app.m_GameMain.m_sFly != null, "room entered");
		GameMain g = app.m_GameMain;
		assertEquals(2, g.m_nEnterNum);
		assertEquals(b.id, g.m_iHead);
		UserInfo u = g.arrUserList.get(0);
		assertEquals("乙", u.strName_);
		assertEquals(1, u.enternum_);
		assertNotNull(u.m_sFly);
		assertFalse(g.startitem.getVisible());
		// The creator receives ROOMOTHERJOIN with the app's id in the first body int.
		assertEquals(app.m_iMyID, i4(b.await(Def.CMD_ROOMOTHERJOIN)[1], 0));
		// When the head leaves, the app becomes head and seat 0's label shows the empty-seat text.
		b.send(Def.CMD_ROOMLEAVE, 1, new byte[0]);
		until(() -> g.arrUserList.isEmpty() && g.m_iHead == app.m_iMyID, "the lead passed to me");
		assertEquals(" 空置", text(g.lbUserInfo[0]));
	}

	@Test
	public void quickJoinWithoutRoomThenWithOne() throws Exception {
		launchRegistered("甲");
		tap(260, 150);
		until(() -> message().equals("没有可以加入的房间。"), "no-room message");
		assertNull(app.m_GameMain);
		assertTrue(attached(app.m_al, app.Roomlist));
		ShadowAlertDialog.getLatestAlertDialog().dismiss();
		Player b = createRoom(1, "乙", 4);
		tap(260, 150);
		until(() -> app.m_GameMain != null, "room entered");
		assertEquals(b.id, app.m_GameMain.m_iHead);
		assertEquals(app.m_iMyID, i4(b.await(Def.CMD_ROOMOTHERJOIN)[1], 0));
	}

	@Test
	public void fullRoomRefused() throws Exception {
		Player b = createRoom(1, "乙", 2);
		Player c = new Player(2, "丙");
		// c joins with a body whose first int is 1. With b, that fills the room of size 2 before
		// the app launches.
		c.send(Def.CMD_ROOMJOIN, 0, new byte[] { 1, 0, 0, 0, 0, 0, 0, 0 });
		c.await(Def.CMD_ROOMJOIN);
		launchRegistered("甲");
		until(() -> app.RoomAdapter.getCount() == 1, "room listed");
		// performItemClick bypasses touch handling and calls the list's item-click listener
		// directly.
		app.Roomlist.performItemClick(app.Roomlist.getChildAt(0), 0, 0);
		until(() -> message().equals("房间已满。"), "room-full message");
		assertNull(app.m_GameMain);
		assertTrue(attached(app.m_al, app.Roomlist));
	}

	@Test
	public void roundWonAgainstWrongAnswer() throws Exception {
		launchRegistered("甲");
		GameMain g = createRoom();
		Player b = quickJoin(1, "乙");
		start(g, b);
		int right = rightAnswer(b);
		answer(g, right);
		assertEquals(" " + GameMain.btitle, text(g.lbQuest2));
		// b answers in the reserve field, the same side as the app, then asks to clear the stage.
		b.send(Def.CMD_GAME_SELANS, right, new byte[0]);
		b.send(Def.CMD_GAME_CLEAR, 0, new byte[0]);
		assertEquals(2, i4(b.await(Def.CMD_GAME_CLEAR)[0], 12)); // both right: stage 2
		until(() -> g.m_iStage == 2 && g.m_nGameStatus == Def.GAME_MAIN_START, "stage 2");
		right = rightAnswer(b);
		answer(g, right);
		// In stage 2, b answers the other side. The test waits for answer time to run out before b
		// leaves.
		b.send(Def.CMD_GAME_SELANS, 1 - right, new byte[0]);
		int wrong = 1 - right;
		until(() -> g.arrUserList.get(0).m_nUserAns == wrong, "his fly on the wrong side");
		until(() -> g.m_nGameStatus == Def.GAME_MAIN_FINISH, "answer time over");
		b.send(Def.CMD_ROOMLEAVE, 1, new byte[0]); // as his ClearSceneSmash does for a wrong answer
		until(() -> app.m_iTotalWin == 1, "victory");
		assertEquals(1, app.m_iWinCount);
		assertEquals(" 甲 1胜0败", text(g.lbUserInfo[0]));
		// After the win, the room goes back to READY at stage 1.
		until(() -> g.m_nGameStatus == Def.GAME_MAIN_READY, "room waits");
		assertEquals(1, g.m_iStage);
		assertTrue(g.wait_popup.getVisible() && g.leaveitem.getVisible() && !g.startitem.getVisible());
	}

	@Test
	public void roundLostEndsInFailScreen() throws Exception {
		// login.dat is filled in before launch so the stored streak is nonzero. The loss below
		// must bring m_iWinCount from 4 to 0.
		try (DataOutputStream o = new DataOutputStream(RuntimeEnvironment.getApplication().openFileOutput("login.dat", 0))) {
			o.writeInt(1);
			o.writeInt(0);
			o.writeInt(4); // a streak of 4 wins
			o.writeInt(10);
		}
		launchRegistered("甲");
		GameMain g = createRoom();
		Player b = quickJoin(1, "乙");
		start(g, b);
		int right = rightAnswer(b);
		// The app answers the wrong side while b answers right, so after CLEAR the app leaves the
		// room having lost.
		answer(g, 1 - right);
		b.send(Def.CMD_GAME_SELANS, right, new byte[0]);
		b.send(Def.CMD_GAME_CLEAR, 0, new byte[0]);
		until(() -> app.m_GameMain == null, "back in the menu");
		assertEquals(1, app.m_iTotalLose);
		assertEquals(0, app.m_iWinCount);
		assertTrue(app.m_MainMenu.m_bFail && app.m_MainMenu.failed.getVisible());
		assertFalse(attached(app.m_al, app.Roomlist));
		assertEquals(" 0胜1败", text(app.m_MainMenu.winloselabel));
		until(() -> attached(app.m_al, app.Roomlist), "room list back after the fail screen");
		// b's CLEAR reply carries 1 as its first body int.
		assertEquals(1, i4(b.await(Def.CMD_GAME_CLEAR)[1], 0));
	}

	@Test
	public void itemsOnOtherAndLegOnSelf() throws Exception {
		// The item phase is held for 60 seconds so that all the taps below fit inside it.
		server.itemSeconds = 60;
		launchRegistered("甲");
		GameMain g = createRoom();
		Player b = quickJoin(1, "乙");
		UserInfo u = g.arrUserList.get(0);
		float y = u.m_sFly.getPosition().y;
		start(g, b);
		// Design x of the three item icons at y 51. Icon k-1 is sent as item number k.
		float[] icons = { 520, 600, 680 };
		for (int item = 1; item <= 3; item++) {
			tap(icons[item - 1], 51);
			tapAt(u.m_sFly);
			byte[] d = b.await(Def.CMD_GAME_ITEM_ATTACK)[1];
			// The ITEM_ATTACK body holds the attacker id, target id and item number at offsets 0,
			// 4 and 8.
			assertArrayEquals(new int[] { app.m_iMyID, b.id, item }, new int[] { i4(d, 0), i4(d, 4), i4(d, 8) });
			final int it = item;
			until(() -> u.m_iAttack == it, "his fly hit by item " + it);
		}
		// CCNode's private action list is read to check that repeated hits do not stack idle loops
		// on the fly.
		java.lang.reflect.Field actions = CCNode.class.getDeclaredField("actions");
		actions.setAccessible(true);
		long loops = ((java.util.List<?>) actions.get(u.m_sFly)).stream()
				.filter(a -> a instanceof org.cocos2d.actions.base.CCRepeatForever).count();
		assertEquals("one idle loop after three hits", 1, loops);
		// Items 1 to 3 each show 2 left after one use. itemleg stays at 3 until the leg is used
		// below, then drops to 2.
		assertArrayEquals(new int[] { 2, 2, 2, 3 }, new int[] { app.itemscreen, app.itemtime, app.itemspray, app.itemleg });
		// The hits leave the fly's height unchanged from before the start.
		assertEquals(y, u.m_sFly.getPosition().y, 0);
		// 760,51 selects the leg, which is then used on the app's own fly, moving it to answer 2.
		tap(760, 51);
		tapAt(g.m_sFly);
		until(() -> g.m_nMyAns == 2, "my fly on the leg");
		assertEquals(2, app.itemleg);
		assertEquals(1, g.m_nLegUseCount);
		// The leg attack's body carries 1 at offset 12.
		assertEquals(1, i4(b.await(Def.CMD_GAME_ITEM_ATTACK)[1], 12));
	}

	@Test
	public void itemRefusedWithoutStockOrFreeSlot() throws Exception {
		server.itemSeconds = 60;
		launchRegistered("甲");
		GameMain g = createRoom();
		Player b = quickJoin(1, "乙");
		UserInfo u = g.arrUserList.get(0);
		start(g, b);
		tap(680, 51);
		// Four spray taps: itemspray reaches 0 after three, and only three attacks reach b.
		for (int i = 0; i < 4; i++)
			tapAt(u.m_sFly);
		until(() -> app.itemspray == 0, "spray used up");
		idle(1);
		assertEquals(0, app.itemspray);
		int n = 0;
		// Scans the queue directly. Packets that arrived since the last await in start are still
		// there.
		for (byte[][] p : b.in)
			n += ClientSocket.reverseByte2ToInt(p[0], 8) == Def.CMD_GAME_ITEM_ATTACK ? 1 : 0;
		assertEquals("4th spray not sent", 3, n);
		for (int i = 0; i < 3; i++) // he takes the stage's 3 centre slots
			b.send(Def.CMD_GAME_ITEM_ATTACK, b.id, new byte[] { 4, 0, 0, 0 });
		until(() -> u.m_nUserAns == 2, "his fly on the leg");
		tap(760, 51);
		tapAt(g.m_sFly);
		idle(1);
		// With no free slot the leg is refused: the stock stays at 3, the app's answer stays -1
		// and the phase does not change.
		assertEquals(3, app.itemleg);
		assertEquals(-1, g.m_nMyAns);
		assertEquals(Def.GAME_MAIN_START, g.m_nGameStatus);
	}
}
