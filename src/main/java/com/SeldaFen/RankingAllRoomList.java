/*
 * Holds one ranking entry's rank, player name, and win and fail counts, all set by the
 * constructor.
 */
package com.SeldaFen;

public class RankingAllRoomList {

	public int ranking = 0;
	public String name = null;
	public int win= 0;
	public int fail= 0;
	
	public RankingAllRoomList(int ranking, String name, int win, int fail){
		this.ranking = ranking;
		this.name = name;
		this.win = win;
		this.fail = fail;
	}
}
