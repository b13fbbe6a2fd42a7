/*
 * Plain holder for one friend entry; FriendListAdapter shows name and compares _dx with an asset
 * file name to pick the row image.
 */
package com.SeldaFen;

public class Friendlist
{
	public String name = null;
	public  String _dx = null;
	public int count = 0;
	public int index = 0;
	public Friendlist(String name,String _dx, int count, int index)
	{
		this.name = name;
		this._dx = _dx;
		this.count = count;
		this.index = index;
	}
}
