/*
 * Single-method callback that hands one int view value to whatever implements it.
 */
package com.SeldaFen;

public interface OnViewChangeListener
{
	void OnViewChange(int view);
}
