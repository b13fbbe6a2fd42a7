/*
 * Plain holder for one ranking row: rank number, player name and win count, all public and set by
 * the constructor.
 */
package com.SeldaFen;

public class FriendRoomList
{
	public int ranking = 0;
	public String name = null;
    public int win = 0;
    
	public FriendRoomList(int ranking, String name, int win)
	{
		this.ranking = ranking;
		this.name = name;
        this.win = win;
	}
}
