/*
 * Drives the main menu end to end against the local server object. Each test launches the app,
 * taps screen coordinates, waits on app fields and then asserts on views, dialogs, toasts or the
 * server's state. The helpers read expected text from the data files under stubs/server, read the
 * message of the open alert, read the server's private quiz list by reflection, and build list
 * rows through their adapters. createRoom has another Player open a room before the app starts, so
 * the room list and the rankings have a second player to show.
 */
package com.SeldaFen;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.cocos2d.nodes.CCDirector;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MenuTest extends AppTestBase {
	/**
	 * Fully opaque orange (ARGB 255, 255, 150, 0). The rankings must draw the player's own row in
	 * this colour, while a top-list row stays white.
	 */
	static final int ORANGE = Color.argb(255, 255, 150, 0);

	static List<String> data(String file) throws Exception {
		// The path is relative to the working directory. readAllLines strips line endings, which
		// is why the notice and help checks join the lines again with "\n".
		return Files.readAllLines(Paths.get("stubs/server", file));
	}

	/** the message of the latest alert dialog, when one is showing */
	static String dialogText() {
		AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
		// Returns null when no dialog exists yet or the latest one has been dismissed, so
		// assertNull(dialogText()) means no alert is open. The cast assumes the latest dialog is
		// an AlertDialog.
		return d != null && d.isShowing() ? ((TextView) d.findViewById(android.R.id.message)).getText().toString() : null;
	}

	/** the quizzes the stand-in holds (its own state, no command reads it back) */
	List<?> quizzes() throws Exception {
		// getDeclaredField only searches the server's own class, so the field must be declared
		// there. Callers compare the list size before and after a submission.
		java.lang.reflect.Field f = server.getClass().getDeclaredField("quizzes");
		f.setAccessible(true);
		return (List<?>) f.get(server);
	}

	void createRoom(Player p, int streak) throws Exception {
		// The 28-byte body gets 6 in its first four bytes and the streak at byte 24. The room-list
		// test then expects "1/6", and the ranking test passes 5 and expects a streak of 5.
		byte[] body = new byte[28];
		ClientSocket.reverseIntToByte4(body, 6, 0);
		ClientSocket.reverseIntToByte4(body, streak, 24);
		p.send(Def.CMD_ROOMCREATE, 10, body);
		// Waiting for the reply guarantees the room exists before the app is launched.
		p.await(Def.CMD_ROOMCREATE);
	}

	/** a row of a list as the list draws it */
	static View row(ListView lv, int pos) {
		// Passing null as convertView makes the adapter build a fresh row, so the check does not
		// depend on which rows the ListView has already laid out.
		return lv.getAdapter().getView(pos, null, lv);
	}

	@Test
	public void firstLoginCreatesCharacterWithServersNickname() throws Exception {
		// Player 5 already holds the name hei, so the nickname check must hand back hei2. Compare
		// the last test, where nobody holds hei at the check and the app gets hei itself.
		new Player(5, "hei");
		launch();
		until(() -> app.m_MainMenu.m_nType == Def.TYPE_MAIN_SELECT_GENDER, "character creation");
		tap(261, 330); // the female figure
		assertEquals(1, app.m_iGender);
		tap(177, 45); // confirm: nickname check
		until(() -> "hei2".equals(app.m_strNick), "server's nickname");
		tap(177, 45); // confirm: register
		until(() -> "hei2".equals(SeldaFen.login_name) && app.m_MainMenu.nicklabel != null
				&& app.m_MainMenu.m_nType == Def.TYPE_MAIN_NORMAL && attached(app.m_al, app.Roomlist), "menu after register");
		idle(1);
		// The gender picked before registering must still be set once registration has settled.
		assertEquals(1, app.m_iGender);
		assertEquals(10, app.m_iColor);
		assertEquals(3, app.itemleg);
		assertNull(dialogText());
		assertTrue(app.m_socket.isConnect());
	}

	@Test
	public void knownPhoneLogsStraightIn() throws Exception {
		launchRegistered("小明");
		// No character-creation step is driven here, yet the room list must appear right after
		// launch.
		until(() -> attached(app.m_al, app.Roomlist), "room list shown");
		assertEquals("小明", SeldaFen.login_name);
		assertEquals(Def.TYPE_MAIN_NORMAL, app.m_MainMenu.m_nType);
		assertNotNull(app.m_MainMenu.nicklabel);
	}

	@Test
	public void roomListShowsPlayersRooms() throws Exception {
		createRoom(new Player(7, "甲"), 0);
		launchRegistered("乙");
		// Only player 7's room exists, so there is exactly one row. Its leader is the creator, and
		// "1/6" is one occupant out of the 6 written by createRoom.
		until(() -> app.RoomAdapter.getCount() == 1, "one room row");
		View r = row(app.Roomlist, 0);
		assertEquals("甲", ((TextView) r.findViewById(R.id.leader)).getText().toString());
		assertEquals("1/6", ((TextView) r.findViewById(R.id.number)).getText().toString());
		assertEquals("等待中", ((TextView) r.findViewById(R.id.state)).getText().toString());
	}

	@Test
	public void boardTextComesFromServerAndRotates() throws Exception {
		launchRegistered("小明");
		until(() -> app.arrBoardTextList.size() > 0, "board lines");
		// The whole list must equal the file's lines, in the same order.
		assertEquals(data("board.txt"), app.arrBoardTextList);
		assertTrue(app.m_MainMenu.m_lbBoardText.getVisible());
		int first = app.m_MainMenu.m_nCurBoardIdx;
		until(() -> app.m_MainMenu.m_nCurBoardIdx != first, "next board line");
		// The modulus assumes board.txt has three lines. From index 2, the next line wraps to
		// index 0.
		assertEquals((first + 1) % 3, app.m_MainMenu.m_nCurBoardIdx);
	}

	@Test
	public void noticeAndHelpShowServerText() throws Exception {
		launchRegistered("小明");
		tap(403, 420);
		until(() -> app.NoticeTextView != null && attached(app.m_al, app.NoticeTextView), "notice shown");
		// The notice must show the whole file and replace the room list.
		assertEquals(String.join("\n", data("notice.txt")), app.NoticeTextView.getText().toString());
		assertFalse(attached(app.m_al, app.Roomlist));
		idle(0.3);
		tap(403, 455);
		// The help text replaces the notice inside the same NoticeTextView rather than opening
		// another view.
		until(() -> app.NoticeTextView.getText().toString().startsWith("游戏说明"), "help shown");
		assertEquals(String.join("\n", data("help.txt")), app.NoticeTextView.getText().toString());
		tap(580, 30); // close
		// Closing must set the field back to null and attach the room list again.
		until(() -> attached(app.m_al, app.Roomlist) && app.NoticeTextView == null, "menu again");
	}

	@Test
	public void bothRankingsListTopAndOwnRow() throws Exception {
		createRoom(new Player(7, "甲"), 5);
		launchRegistered("乙");
		tap(92, 34); // ranking button
		// The condition waits for the own-row list to fill as well. The upper list can be attached
		// before its rows arrive.
		until(() -> attached(app.m_al, app.rankroomlist) && app.rankroomDown.getAdapter().getCount() == 1, "overall ranking");
		assertEquals(2, app.rankroomlist.getAdapter().getCount());
		for (View v : new View[] { app.rankroomDown, app.tx_top, app.tx_name, app.tx_win, app.tx_fail })
			assertTrue(attached(app.m_al, v));
		TextView own = row(app.rankroomDown, 0).findViewById(R.id.rank_all_name);
		assertEquals("乙", own.getText().toString());
		assertEquals(ORANGE, own.getCurrentTextColor());
		// Both lists draw the same player in two places: white in the top list and orange in the
		// own-row list below it.
		assertEquals(Color.WHITE, ((TextView) row(app.rankroomlist, 0).findViewById(R.id.rank_all_name)).getCurrentTextColor());
		idle(0.3);
		tap(581, 375); // win streak tab
		until(() -> attached(app.m_al, app.CountRoomlist) && app.CountRoomlistDown.getAdapter().getCount() == 1, "streak ranking");
		// Switching to the streak tab detaches the overall list instead of stacking the two.
		assertFalse(attached(app.m_al, app.rankroomlist));
		assertTrue(attached(app.m_al, app.tx_count_top) && attached(app.m_al, app.tx_count_win));
		View top = row(app.CountRoomlist, 0);
		assertEquals("甲", ((TextView) top.findViewById(R.id.rank_count_name)).getText().toString());
		// The count of 5 comes from the streak passed to createRoom.
		assertEquals("5", ((TextView) top.findViewById(R.id.rank_count_count)).getText().toString());
		TextView mine = row(app.CountRoomlistDown, 0).findViewById(R.id.rank_count_name);
		assertEquals("乙", mine.getText().toString());
		assertEquals(ORANGE, mine.getCurrentTextColor());
	}

	@Test
	public void quizIsRegistered() throws Exception {
		launchRegistered("小明");
		int before = quizzes().size();
		tap(260, 34); // quiz button
		until(() -> attached(app.m_al, app.textViewQuiz), "quiz box");
		app.textViewQuiz.setText("熊猫吃竹子。");
		tap(97, 54); // register
		until(() -> "题目已登记，谢谢！".equals(ShadowToast.getTextOfLatestToast()), "toast");
		// Exactly one entry is added by one registration.
		assertEquals(before + 1, quizzes().size());
		assertFalse(attached(app.m_al, app.textViewQuiz));
	}

	@Test
	public void shortQuizIsRefused() throws Exception {
		launchRegistered("小明");
		int before = quizzes().size();
		tap(260, 34);
		until(() -> attached(app.m_al, app.textViewQuiz), "quiz box");
		// A two-character text is refused by the menu itself, with no round trip to the server.
		app.textViewQuiz.setText("太短");
		tap(97, 54);
		until(() -> "请写入问题.".equals(dialogText()), "refusal dialog");
		// The count is checked only after a pause. A request sent after the dialog would still be
		// counted, so an unchanged count shows nothing was registered.
		idle(0.5);
		assertEquals(before, quizzes().size());
		// After a refusal the quiz box stays open so the text can be edited.
		assertTrue(attached(app.m_al, app.textViewQuiz));
	}

	@Test
	public void blankQuizPassesTheMenuButServerRefusesIt() throws Exception {
		launchRegistered("小明");
		int before = quizzes().size();
		tap(260, 34);
		until(() -> attached(app.m_al, app.textViewQuiz), "quiz box");
		// Three blanks pass the menu's check even though two characters do not, so that check does
		// not treat blank text as empty. This refusal text comes back from the server.
		app.textViewQuiz.setText("   ");
		tap(97, 54);
		until(() -> "题目登记失败。".equals(dialogText()), "server's refusal");
		assertEquals(before, quizzes().size());
	}

	@Test
	public void shopTabsFillFromServerAndBackReturnsToMenu() throws Exception {
		launchRegistered("小明");
		tap(92, 92); // character shop
		until(() -> app.arrShopCharacter.size() == 4, "character list");
		assertEquals(Def.TYPE_SHOP, app.m_nType);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, app.getRequestedOrientation());
		assertFalse(attached(app.m_al, app.Roomlist));
		ListView[] lists = { app.ShopCharacterlist, app.ShopItemlist, app.ShopGiftlist };
		// The tab x positions all share y = 499. The expected sizes are 4 characters, 4 items and
		// 3 gifts.
		float[] tabs = { 82, 241, 398 };
		int[] sizes = { 4, 4, 3 };
		for (int t = 0; t < 3; t++) {
			idle(0.2);
			tap(tabs[t], 499);
			// The lambda needs an effectively final copy of the loop index.
			int k = t;
			until(() -> lists[k].getAdapter().getCount() == sizes[k], "shop tab " + k);
			for (int i = 0; i < 3; i++) {
				assertTrue(attached(app.m_al, lists[i]));
				// All three lists stay attached, and only the selected tab's list is VISIBLE.
				assertEquals(i == t, lists[i].getVisibility() == View.VISIBLE);
			}
		}
		assertEquals("新手礼包", app.arrShopGift.get(0).strTitle_);
		idle(0.2);
		tap(419, 764); // start: back to the menu
		until(() -> attached(app.m_al, app.Roomlist), "room list back");
		assertEquals(Def.TYPE_MAIN, app.m_nType);
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, app.getRequestedOrientation());
		// A width of 800 shows that the director's window follows the landscape orientation again
		// after the shop.
		assertEquals(800f, CCDirector.sharedDirector().winSize().width, 0);
		// Leaving the shop hides the gift list as INVISIBLE rather than removing it.
		assertEquals(View.INVISIBLE, app.ShopGiftlist.getVisibility());
	}

	@Test
	public void colourArrowsCycleOwnedCharacters() throws Exception {
		launchRegistered("小明");
		app.character1 = 8; // a bought android character in the first slot
		tap(298, 324); // right arrow
		// Slot value 8 is shown as colour 7, with the android figure visible.
		assertEquals(7, app.m_iColor);
		assertTrue(app.m_MainMenu.chaandroid.getVisible());
		idle(0.2);
		tap(298, 324); // no second slot: back to the earned colour
		assertEquals(10, app.m_iColor);
		assertTrue(app.m_MainMenu.cha11m.getVisible());
		assertFalse(app.m_MainMenu.chaandroid.getVisible());
		idle(0.2);
		// With one slot filled, the cycle in either direction is colour 10, then the slot's colour
		// 7, then 10 again.
		tap(54, 324); // left arrow: the highest owned slot
		assertEquals(7, app.m_iColor);
		idle(0.2);
		tap(54, 324);
		assertEquals(10, app.m_iColor);
	}

	@Test
	public void serverGoneShowsDisconnectDialog() throws Exception {
		launchRegistered("小明");
		// Closing the server drops the app's connection without any message from it.
		server.close();
		until(() -> "与服务器的连接已断开。".equals(dialogText()), "disconnect dialog");
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.2);
		// The dialog's positive button finishes the activity.
		assertTrue(app.isFinishing());
	}

	@Test
	public void registerOfANameTakenMeanwhileShowsDialog() throws Exception {
		launch();
		until(() -> app.m_MainMenu.m_nType == Def.TYPE_MAIN_SELECT_GENDER, "character creation");
		tap(177, 45);
		until(() -> "hei".equals(app.m_strNick), "nickname");
		// Player 9 takes hei after the check reported it free, so the following register must
		// fail.
		new Player(9, "hei"); // someone takes it before the confirm
		idle(0.2);
		tap(177, 45);
		until(() -> "注册失败，请换一个昵称。".equals(dialogText()), "register error dialog");
		assertFalse(attached(app.m_al, app.Roomlist));
		// The app's ID stays 0 and the menu is never reached.
		assertEquals(0, app.m_iMyID);
	}
}
