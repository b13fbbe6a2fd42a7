package com.SeldaFen;

/**
 * One room entry, with public fields read directly by RoomListAdapter.
 */
public class RoomList {

	public int idx_ = 0;
	//current number of members
	public int num_ = 0;
	//maximum number of members
	public int max_ = 0;
	
	//0 = waiting, otherwise in progress
	public int state_= 0;
	
	public String strLeader_ = null;
	
	public RoomList(int idx,int num, int max, int state, String strLeader){
		idx_ = idx;
		num_ = num;
		max_ = max;
		state_ = state;
		strLeader_ = strLeader;
	}
}
