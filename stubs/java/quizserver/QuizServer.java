// Stand-in for the game's server, written for local runs and tests: speaks the game protocol of ClientSocket and SeldaFen
// (16-byte little-endian header, GB2312 strings) from its own in-memory state and the data files.
package quizserver;

import java.io.*;
import java.net.*;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.*;

public class QuizServer implements Closeable {
	static final Charset GB = Charset.forName("GB2312");
	static final int SKT_ID = 'E' << 24 | 'Z' << 16 | 'S' << 8 | 'K';
	static final int ITEM_SECONDS = 10, ANSWER_SECONDS = 10, LEG_LIMIT = 3, CENTRE_SLOTS = 3, START_ITEMS = 3;
	static final int LOGIN = 1, REGISTER = 2, ROOMLIST = 3, ROOMCREATE = 4, ROOMJOIN = 5, ROOMJOINQUICK = 6,
			ROOMLEAVE = 7, ROOMOTHERJOIN = 8, ROOMOTHERLEAVE = 9, GAME_START = 10, GAME_QUEST = 11, GAME_SELANS = 12,
			GAME_SELFINISH = 13, GAME_CLEAR = 14, QUIZ_REGISTER = 16, SHOP_CHARACTER = 17, SHOP_ITEM = 18,
			SHOP_GIFT = 19, GAME_ITEM_ATTACK = 25, DASHBOARD_TEXT = 26, NICKNAME_CHECK = 27, GAME_READY = 31,
			REQ_NOTICE = 32, REQ_HELP = 33, REQ_RANKING = 34, REQ_RANKING_COUNT = 341, REQ_RANKING_FRIEND = 342,
			SINA_INVITE = 61, WB_NICENAME = 66, SHARE_WIN = 70, SHARE_LOST = 71;
	static final int ERR_FULL = 1, ERR_PLAYING = 2, ERR_QUICKJOIN = 3, ERR_INVALID = 4;
	static final Map<Integer, String> NAMES = new HashMap<>();
	static {
		String[] n = ("1 LOGIN 2 REGISTER 3 ROOMLIST 4 ROOMCREATE 5 ROOMJOIN 6 ROOMJOINQUICK 7 ROOMLEAVE 10 GAME_START "
				+ "11 GAME_QUEST 12 GAME_SELANS 13 GAME_SELFINISH 14 GAME_CLEAR 16 QUIZ_REGISTER 17 SHOP_CHARACTER "
				+ "18 SHOP_ITEM 19 SHOP_GIFT 25 GAME_ITEM_ATTACK 27 NICKNAME_CHECK 32 REQ_NOTICE 33 REQ_HELP 34 REQ_RANKING "
				+ "341 REQ_RANKING_COUNT 342 REQ_RANKING_FRIEND 61 SINA_INVITE 66 WB_NICENAME 70 SHARE_WIN 71 SHARE_LOST").split(" ");
		for (int i = 0; i < n.length; i += 2)
			NAMES.put(Integer.valueOf(n[i]), n[i + 1]);
	}

	static class Account {
		int id, phone, gender, wins, losses, bestStreak;
		int[] items = { START_ITEMS, START_ITEMS, START_ITEMS, START_ITEMS }, chars = new int[6];
		String nick, wbUid, wbName;
	}

	static class Quiz {
		final String text;
		final int answer; // 0 = O, 1 = X
		Quiz(String text, int answer) { this.text = text; this.answer = answer; }
	}

	static class Room {
		int key, size, leader, state, stage, slots;
		String title;
		Quiz quiz;
		final List<Conn> members = new ArrayList<>();
		final Set<Conn> pending = new HashSet<>(), survivors = new HashSet<>();
	}

	final ServerSocket server;
	final File dataDir;
	final List<Account> accounts = new ArrayList<>();
	final Map<Integer, Account> byPhone = new HashMap<>();
	final List<Room> rooms = new ArrayList<>();
	final List<Quiz> quizzes = new ArrayList<>();
	final Set<Conn> conns = new HashSet<>();
	final List<byte[]> shopCharacter, shopItem, shopGift;
	final String notice, help, board;
	int lastAccount, lastRoom, lastQuiz, lastConn;
	/** a stage's item-phase and answer seconds (tests may shorten or lengthen them) */
	public int itemSeconds = ITEM_SECONDS, answerSeconds = ANSWER_SECONDS;
	volatile boolean closed;

	/** Binds 127.0.0.1:port (0 = any free port) and serves in background threads; data files from dataDir. */
	public static QuizServer start(int port, File dataDir) throws IOException {
		QuizServer s = new QuizServer(port, dataDir);
		Thread t = new Thread(s::acceptLoop, "quizserver-accept");
		t.setDaemon(true);
		t.start();
		return s;
	}

	/** Same, with the data files of stubs/server under the working directory. */
	public static QuizServer start(int port) throws IOException {
		return start(port, new File("stubs/server"));
	}

	QuizServer(int port, File dataDir) throws IOException {
		this.dataDir = dataDir;
		for (String l : lines("questions.txt"))
			quizzes.add(new Quiz(l.substring(1).trim(), Character.toUpperCase(l.charAt(0)) == 'X' ? 1 : 0));
		shopCharacter = shop("shop_character.txt");
		shopItem = shop("shop_item.txt");
		shopGift = shop("shop_gift.txt");
		notice = String.join("\n", lines("notice.txt"));
		help = String.join("\n", lines("help.txt"));
		board = String.join("\n", lines("board.txt"));
		server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void close() {
		closed = true;
		try {
			server.close();
		} catch (IOException e) {
		}
		synchronized (this) {
			for (Conn c : conns)
				c.closeSocket();
		}
	}

	public static void main(String[] args) throws Exception {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 12001;
		File dir = new File(args.length > 1 ? args[1] : "stubs/server");
		QuizServer s = new QuizServer(port, dir);
		System.out.println("quizserver listening on 127.0.0.1:" + s.getPort() + ", data " + dir.getAbsolutePath());
		s.acceptLoop();
	}

	void acceptLoop() {
		while (!closed) {
			try {
				Socket so = server.accept();
				Conn c = new Conn(so);
				synchronized (this) {
					c.no = ++lastConn;
					conns.add(c);
				}
				Thread t = new Thread(c, "quizserver-client-" + c.no);
				t.setDaemon(true);
				t.start();
			} catch (IOException e) {
				if (!closed)
					System.out.println("quizserver accept: " + e);
			}
		}
	}

	// ---------------------------------------------------------------- data files

	List<String> lines(String file) {
		List<String> out = new ArrayList<>();
		try {
			for (String l : Files.readAllLines(new File(dataDir, file).toPath(), StandardCharsets.UTF_8))
				if (l.trim().length() > 0 && !l.startsWith("#"))
					out.add(l.trim());
		} catch (IOException e) {
			System.out.println("quizserver: no " + file + " in " + dataDir);
		}
		return out;
	}

	/** one SHOP record per line: idx|price|count|gift idx|screen|time|spray|leg|title|content */
	List<byte[]> shop(String file) {
		List<byte[]> out = new ArrayList<>();
		for (String l : lines(file)) {
			String[] f = l.split("\\|", 10);
			Out o = new Out();
			for (int i = 0; i < 8; i++)
				o.i(Integer.parseInt(f[i].trim()));
			out.add(o.s(f[8].trim(), 40).s(f[9].trim(), 100).bytes());
		}
		return out;
	}

	// ---------------------------------------------------------------- bytes

	static final class Out {
		byte[] b = new byte[256];
		int n;

		void room(int k) {
			if (n + k > b.length)
				b = Arrays.copyOf(b, Math.max(2 * b.length, n + k));
		}

		Out i(int v) {
			room(4);
			for (int k = 0; k < 4; k++)
				b[n++] = (byte) (v >> (8 * k));
			return this;
		}

		/** a zero-padded field of len bytes, cut at a whole character */
		Out s(String v, int len) {
			byte[] x = v == null ? new byte[0] : v.getBytes(GB);
			while (x.length > len)
				x = (v = v.substring(0, v.length() - 1)).getBytes(GB);
			room(len);
			System.arraycopy(x, 0, b, n, x.length);
			n += len;
			return this;
		}

		Out t(String v) {
			byte[] x = v.getBytes(GB);
			room(x.length);
			System.arraycopy(x, 0, b, n, x.length);
			n += x.length;
			return this;
		}

		Out raw(byte[] x) {
			room(x.length);
			System.arraycopy(x, 0, b, n, x.length);
			n += x.length;
			return this;
		}

		byte[] bytes() {
			return Arrays.copyOf(b, n);
		}
	}

	static int i4(byte[] d, int off) {
		if (off + 4 > d.length)
			return 0;
		return (d[off] & 0xff) | (d[off + 1] & 0xff) << 8 | (d[off + 2] & 0xff) << 16 | (d[off + 3] & 0xff) << 24;
	}

	static String str(byte[] d, int off, int len) {
		int end = off;
		while (end < off + len && end < d.length && d[end] != 0)
			end++;
		return end > off ? new String(d, off, end - off, GB) : "";
	}

	static byte[] header(int cmd, int err, int reserve, int len) {
		byte[] h = new Out().i(SKT_ID).i(len).i(0).i(reserve).bytes();
		h[8] = (byte) cmd;
		h[9] = (byte) (cmd >> 8);
		h[10] = 5;
		h[11] = (byte) err;
		return h;
	}

	// ---------------------------------------------------------------- connections

	class Conn implements Runnable {
		final Socket socket;
		final OutputStream out;
		int no, phone, seat, colour, streak, side, legUsed;
		Account acc;
		Room room;

		Conn(Socket s) throws IOException {
			socket = s;
			out = new BufferedOutputStream(s.getOutputStream());
		}

		public void run() {
			try {
				DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
				byte[] h = new byte[16];
				while (true) {
					in.readFully(h);
					int len = i4(h, 4);
					if (i4(h, 0) != SKT_ID || len < 0 || len > 1 << 20) {
						System.out.println("quizserver: bad header from " + this);
						break;
					}
					byte[] body = new byte[len];
					in.readFully(body);
					int cmd = (h[8] & 0xff) | (h[9] & 0xff) << 8;
					handle(this, cmd, i4(h, 12), body);
				}
			} catch (IOException e) {
			} finally {
				synchronized (QuizServer.this) {
					System.out.println("quizserver: " + this + " disconnected");
					leave(this, false);
					conns.remove(this);
				}
				closeSocket();
			}
		}

		void send(int cmd, int err, int reserve, byte[] body) {
			byte[] b = body == null ? new byte[0] : body;
			synchronized (out) {
				try {
					out.write(header(cmd, err, reserve, b.length));
					out.write(b);
					out.flush();
				} catch (IOException e) {
					closeSocket();
				}
			}
		}

		void closeSocket() {
			try {
				socket.close();
			} catch (IOException e) {
			}
		}

		public String toString() {
			return "#" + no + (acc != null ? " " + acc.nick : "");
		}
	}

	// ---------------------------------------------------------------- commands

	synchronized void handle(Conn c, int cmd, int res, byte[] d) {
		String name = NAMES.getOrDefault(cmd, "cmd " + cmd);
		System.out.println("quizserver <- " + c + " " + name + " reserve " + res + " len " + d.length);
		Account a = c.acc;
		Room r = c.room;
		switch (cmd) {
		case LOGIN:
			c.phone = i4(d, 0);
			c.acc = a = byPhone.get(c.phone);
			c.send(LOGIN, 0, a != null ? 1 : 0, a != null ? profile(a) : null);
			c.send(DASHBOARD_TEXT, 0, 0, new Out().t(board).bytes());
			break;
		case NICKNAME_CHECK: {
			String nick = str(d, 0, 20);
			for (int k = 2; taken(nick); k++)
				nick = str(d, 0, 20) + k;
			c.send(NICKNAME_CHECK, 0, 0, new Out().s(nick, 20).bytes());
			break;
		}
		case REGISTER: {
			String nick = str(d, 8, 20).trim();
			if (nick.isEmpty() || taken(nick)) {
				c.send(REGISTER, ERR_INVALID, 0, null);
				break;
			}
			a = new Account();
			a.id = ++lastAccount;
			a.phone = c.phone;
			a.gender = i4(d, 4);
			a.nick = nick;
			accounts.add(a);
			byPhone.put(a.phone, a);
			c.acc = a;
			c.send(REGISTER, 0, 0, profile(a));
			break;
		}
		case ROOMLIST: {
			Out o = new Out();
			for (Room x : rooms)
				o.i(x.key).i(x.members.size()).i(x.size).i(x.state).s(leader(x).acc.nick, 20);
			c.send(ROOMLIST, 0, rooms.size(), o.bytes());
			break;
		}
		case ROOMCREATE:
			if (a == null) {
				c.send(cmd, ERR_INVALID, 0, null);
				break;
			}
			leave(c, false);
			r = new Room();
			r.key = ++lastRoom;
			r.size = Math.max(2, Math.min(11, i4(d, 0)));
			r.title = str(d, 4, 20);
			r.leader = a.id;
			rooms.add(r);
			enter(c, r, cmd, res, i4(d, 24));
			break;
		case ROOMJOIN:
		case ROOMJOINQUICK:
			if (a == null) {
				c.send(cmd, ERR_INVALID, 0, null);
				break;
			}
			if (cmd == ROOMJOIN) {
				r = null;
				for (Room x : rooms)
					if (x.key == i4(d, 0))
						r = x;
				int err = r == null ? ERR_INVALID : r.state == 1 ? ERR_PLAYING : r.members.size() >= r.size ? ERR_FULL : 0;
				if (err != 0 || r == c.room) {
					c.send(cmd, err != 0 ? err : ERR_INVALID, 0, null);
					break;
				}
			} else {
				r = null;
				for (Room x : rooms)
					if (r == null && x.state == 0 && x.members.size() < x.size && x != c.room)
						r = x;
				if (r == null) {
					c.send(cmd, ERR_QUICKJOIN, 0, null);
					break;
				}
			}
			leave(c, false);
			enter(c, r, cmd, res, i4(d, cmd == ROOMJOIN ? 4 : 0));
			break;
		case ROOMLEAVE:
			leave(c, true);
			break;
		case GAME_START:
			if (r == null || r.leader != a.id || r.members.size() < 2 || r.state != 0) {
				c.send(GAME_START, ERR_INVALID, 0, null);
				break;
			}
			r.state = 1;
			r.stage = 0;
			for (Conn m : r.members)
				m.legUsed = 0;
			beginStage(r, r.members, GAME_START);
			break;
		case GAME_ITEM_ATTACK: {
			int item = i4(d, 0);
			boolean ok = r != null && r.state == 1 && item >= 1 && item <= 4 && a.items[item - 1] > 0
					&& (item != 4 || (c.legUsed < LEG_LIMIT && r.slots < CENTRE_SLOTS));
			if (!ok) {
				c.send(cmd, ERR_INVALID, 0, null);
				break;
			}
			a.items[item - 1]--;
			int slot = 0;
			if (item == 4) {
				c.legUsed++;
				slot = ++r.slots;
			}
			byte[] b = new Out().i(a.id).i(res).i(item).i(slot).bytes();
			for (Conn m : r.members)
				m.send(cmd, 0, 0, b);
			break;
		}
		case GAME_QUEST:
			c.send(cmd, 0, r != null ? r.stage : 0, new Out().t(r != null && r.quiz != null ? r.quiz.text : "").bytes());
			break;
		case GAME_SELANS:
			if (r != null) {
				c.side = res;
				byte[] b = new Out().i(a.id).i(res).bytes();
				for (Conn m : r.members)
					m.send(cmd, 0, 0, b);
			}
			break;
		case GAME_SELFINISH:
			c.send(cmd, 0, r != null && r.quiz != null ? r.quiz.answer : 0, null);
			break;
		case GAME_CLEAR:
			if (r != null && r.state == 1 && r.pending.remove(c)) {
				r.survivors.add(c);
				checkStage(r);
			}
			break;
		case QUIZ_REGISTER: {
			String text = str(d, 0, d.length).trim();
			if (!text.isEmpty())
				quizzes.add(new Quiz(text, res == 2 ? 1 : 0));
			c.send(cmd, text.isEmpty() ? ERR_INVALID : 0, 0, null);
			break;
		}
		case SHOP_CHARACTER:
		case SHOP_ITEM:
		case SHOP_GIFT: {
			List<byte[]> list = cmd == SHOP_CHARACTER ? shopCharacter : cmd == SHOP_ITEM ? shopItem : shopGift;
			Out o = new Out();
			for (byte[] x : list)
				o.raw(x);
			c.send(cmd, 0, list.size(), o.bytes());
			break;
		}
		case REQ_NOTICE:
		case REQ_HELP:
			c.send(cmd, 0, 0, new Out().t(cmd == REQ_NOTICE ? notice : help).bytes());
			break;
		case REQ_RANKING:
		case REQ_RANKING_COUNT:
		case REQ_RANKING_FRIEND:
			c.send(cmd, 0, 0, ranking(cmd, a));
			break;
		case WB_NICENAME:
			if (a != null && d.length >= 300 && !str(d, 200, 50).isEmpty()) {
				a.wbUid = str(d, 200, 50);
				a.wbName = str(d, 250, 50);
			}
			break;
		case SHARE_WIN:
		case SHARE_LOST:
		case SINA_INVITE:
			System.out.println(name + " " + (a != null ? a.nick : "?") + ": " + str(d, 0, d.length));
			break;
		}
	}

	boolean taken(String nick) {
		for (Account x : accounts)
			if (x.nick.equals(nick))
				return true;
		return false;
	}

	static int colour(Account a) {
		return a.wins == 0 ? 10 : Math.min(a.wins - 1, 6);
	}

	static byte[] profile(Account a) {
		Out o = new Out().i(a.id).i(a.gender).i(colour(a)).i(a.wins).i(a.losses);
		for (int x : a.items)
			o.i(x);
		for (int x : a.chars)
			o.i(x);
		return o.s(a.nick, 20).bytes();
	}

	static Out user(Out o, Conn c) {
		Account a = c.acc;
		return o.i(a.id).i(c.seat).i(c.colour).i(a.gender).i(c.side).i(0).i(c.streak).i(a.wins).i(a.losses).s(a.nick, 20);
	}

	static Conn leader(Room r) {
		for (Conn m : r.members)
			if (m.acc.id == r.leader)
				return m;
		return r.members.get(0);
	}

	void enter(Conn c, Room r, int cmd, int colour, int streak) {
		int seat = 1;
		for (boolean used = true; used; seat++) {
			used = false;
			for (Conn m : r.members)
				used |= m.seat == seat;
		}
		c.seat = seat - 1;
		c.colour = colour;
		c.streak = streak;
		c.side = 0;
		c.acc.bestStreak = Math.max(c.acc.bestStreak, streak);
		Out o = new Out().i(r.key).i(r.size).i(c.seat).i(r.leader).s(r.title, 20).i(r.members.size());
		byte[] me = user(new Out(), c).bytes();
		for (Conn m : r.members) {
			user(o, m);
			m.send(ROOMOTHERJOIN, 0, 0, me);
		}
		r.members.add(c);
		c.room = r;
		c.send(cmd, 0, 0, o.bytes());
	}

	/** leaves c's room (a loss while it plays); reply: answer ROOMLEAVE with the totals */
	void leave(Conn c, boolean reply) {
		Room r = c.room;
		Account a = c.acc;
		if (r != null) {
			if (r.state == 1)
				a.losses++;
			r.members.remove(c);
			r.pending.remove(c);
			r.survivors.remove(c);
			c.room = null;
		}
		if (reply)
			c.send(ROOMLEAVE, 0, 0, new Out().i(a != null ? a.wins : 0).i(a != null ? a.losses : 0).bytes());
		if (r == null)
			return;
		if (r.members.isEmpty()) {
			rooms.remove(r);
			return;
		}
		if (r.leader == a.id) {
			Conn low = r.members.get(0);
			for (Conn m : r.members)
				if (m.seat < low.seat)
					low = m;
			r.leader = low.acc.id;
		}
		byte[] b = new Out().i(a.id).i(r.leader).bytes();
		for (Conn m : r.members)
			m.send(ROOMOTHERLEAVE, 0, 0, b);
		if (r.state == 1)
			checkStage(r);
	}

	/** next stage for players: new question, free centre slots; each gets cmd with the stage body */
	void beginStage(Room r, Collection<Conn> players, int cmd) {
		List<Conn> ps = new ArrayList<>(players);
		r.stage++;
		r.slots = 0;
		r.quiz = quizzes.isEmpty() ? null : quizzes.get(lastQuiz++ % quizzes.size());
		r.pending.clear();
		r.pending.addAll(ps);
		r.survivors.clear();
		byte[] b = new Out().i(r.stage).i(itemSeconds).i(answerSeconds).bytes();
		for (Conn m : ps) {
			m.side = 0;
			m.send(cmd, 0, cmd == GAME_CLEAR ? r.stage : 0, b);
		}
	}

	/** once every player of the stage has cleared or left: next stage, or victory and the room waits */
	void checkStage(Room r) {
		if (!r.pending.isEmpty())
			return;
		if (r.survivors.size() >= 2) {
			beginStage(r, r.survivors, GAME_CLEAR);
			return;
		}
		r.state = 0;
		r.stage = 0;
		for (Conn w : r.survivors) {
			w.acc.wins++;
			w.send(GAME_CLEAR, 0, 0, new Out().i(w.acc.wins).i(w.acc.losses).i(colour(w.acc)).bytes());
		}
		r.survivors.clear();
		for (Conn m : r.members) {
			m.side = 0;
			m.send(GAME_READY, 0, 0, new Out().i(r.leader).bytes());
		}
	}

	/** top ten by the ranking's number, then the sender's own row */
	byte[] ranking(int cmd, Account me) {
		List<Account> list = new ArrayList<>();
		for (Account x : accounts)
			if (cmd != REQ_RANKING_FRIEND || x.wbUid != null)
				list.add(x);
		list.sort((x, y) -> x.id - y.id);
		list.sort((x, y) -> (cmd == REQ_RANKING_COUNT ? y.bestStreak - x.bestStreak : y.wins - x.wins));
		int top = Math.min(10, list.size()), own = list.indexOf(me);
		Out o = new Out().i(top).i(own >= 0 ? 1 : 0);
		for (int i = 0; i < top; i++)
			rank(o, cmd, i + 1, list.get(i));
		if (own >= 0)
			rank(o, cmd, own + 1, me);
		return o.bytes();
	}

	static void rank(Out o, int cmd, int rank, Account a) {
		o.i(rank).i(cmd == REQ_RANKING_COUNT ? a.bestStreak : a.wins).i(cmd == REQ_RANKING ? a.losses : 0).s(a.nick, 20);
	}
}
