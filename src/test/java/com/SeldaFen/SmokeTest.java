package com.SeldaFen;

import static org.junit.Assert.*;

import org.junit.Test;

public class SmokeTest extends AppTestBase {
	@Test
	public void knownPhoneLogsIn() throws Exception {
		launchRegistered("小明");
		until(() -> app.Roomlist.getParent() == app.m_al, "room list shown");
		assertEquals("小明", SeldaFen.login_name);
	}
}
