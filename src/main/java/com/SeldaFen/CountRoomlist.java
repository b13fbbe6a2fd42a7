/*
 * Plain holder for one ranking row (rank, player name and count), filled by the constructor and
 * read by CountListAdapter.
 */
package com.SeldaFen;

public class CountRoomlist {

	public int countTop_ = 0;
	public String countName_ = null;
	public int countMax_ = 0;
	public CountRoomlist(int  countTop, String  countName, int countMax)
	{
		countTop_ = countTop;
		countName_ = countName;
		countMax_ = countMax;
		
	}
}
