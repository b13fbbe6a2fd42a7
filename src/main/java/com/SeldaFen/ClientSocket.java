/*
 * TCP client for a binary protocol in which each packet is a 16-byte little-endian header
 * (identifier, payload length, two-byte command, version, error, four reserve bytes) followed by a
 * payload. connect opens the socket and starts run on a new thread, which reassembles each packet
 * across partial reads and passes it to the main app's ReadCB. sendPacket writes through one
 * shared buffer. disconnect closes the streams and reports DisconnectCB on the UI thread.
 * setMainApp must be called before connect, because both the reader thread and disconnect use app.
 */
package com.SeldaFen;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;

public class ClientSocket implements Runnable {
	/**
	 * Packs the characters E, Z, S and K into one int; isSkt compares it with the first four
	 * header bytes.
	 */
	public static int SKT_IDENTIFIER = 'E' << 24 | 'Z' << 16 | 'S' << 8 | 'K';
	public static int OFFSET_IDENTIFIER = 0;
	public static int OFFSET_LENGTH = 4;
	public static int OFFSET_CMD = 8;
	public static int OFFSET_VER = 10; // 1byte
	public static int OFFSET_ERROR = 11; // 1byte
	public static int OFFSET_RESERVE = 12;

	public InputStream  reader = null;
	public OutputStream writer = null;
	public Socket socket    = null;

	public boolean m_bConnect = false;
	
	int phone = 0;
	byte[] model = new byte[20];

	byte[] QueueHeader = new byte[16];
	byte[] QueueData = null;
	
	boolean bHeaderMode = true;
	/**
	 * In header mode nOffset counts the header bytes filled and nRead the bytes still missing; in
	 * data mode the same two fields track the payload.
	 */
	int nOffset = 0, nRead = 16, nHeaderSize = 16;

	byte[] SendHeader = new byte[16];
	byte[] SendData = new byte[4096];
	
	// 메인 앱 프로그램
	public SeldaFen app = null;
	
	public ClientSocket()
	{
		// Fills the outgoing header template with the identifier, a zero length and command 0.
		reverseIntToByte4(SendHeader, SKT_IDENTIFIER, OFFSET_IDENTIFIER);
		reverseIntToByte4(SendHeader, 0, OFFSET_LENGTH);
		reverseIntToByte2(0, SendHeader, OFFSET_CMD);
		SendHeader[OFFSET_VER] = 0;
		SendHeader[OFFSET_ERROR] = 0;
	}
	
	public void setMainApp(SeldaFen main)
	{
		app = main;
	}

	public boolean isSkt()
	{
		return SKT_IDENTIFIER == reverseByte4ToInt(QueueHeader, OFFSET_IDENTIFIER);
	}
	
	public int getReserve(int idx)
	{
		// idx picks one of the four reserve bytes (0 to 3); the byte is sign-extended, so 0xFF
		// returns -1.
		return QueueHeader == null ? 0 : (int)QueueHeader[OFFSET_RESERVE+idx];
	}

	public int getReserve4()
	{
		return QueueHeader == null ? 0 : reverseByte4ToInt(QueueHeader, OFFSET_RESERVE);
	}
	
	public int getVer()
	{
		return (int)QueueHeader[OFFSET_VER];
	}
	
	public int getPhone()
	{
		return phone;
	}
	
	public byte[] getModel()
	{
		return model;
	}

	public byte[] getHeader()
	{
		return QueueHeader;
	}
	
	public byte[] getData() throws Exception
	{
		if(QueueData == null)
		{
			// Reads the payload here only if the reader thread has not already filled QueueData,
			// taking the size from the header's length field.
			int len = reverseByte4ToInt(QueueHeader, OFFSET_LENGTH);
			if(len != 0)
			{
				QueueData = new byte[len];
				
				// data부분 읽기
				reader.read(QueueData, 0, len);
			}
		}
		
		return QueueData;
	}

	public boolean isConnect()
	{
		return m_bConnect;
	}
	
	// 접속
	public boolean connect(String strAdress, int nPort)
	{
		boolean bRet = true;
		
		try
		{
			// Closing any earlier connection first makes its reader thread exit, and that thread's
			// final check leaves the new socket alone.
			disconnect();
			bHeaderMode = true;
			nOffset = 0;
			nRead = nHeaderSize;
			socket = new Socket(strAdress, nPort);
			reader = socket.getInputStream();
			writer = socket.getOutputStream();
			
			m_bConnect = true;
			
			new Thread(this).start();
			
		} catch(Exception e) {
			MyLog.d("ClientSocket", e.toString());
			bRet = false;
		}
		
		return bRet;
	}
	
	// 접속 해제
	public void disconnect()
	{
		if (m_bConnect == true)
		{
			MyLog.d("ClientSocket", "DisconnectSocket");

			m_bConnect = false;
			
			try
			{
				reader.close();
				writer.close();
				socket.close();
			} catch(Exception e) {
				MyLog.d("ClientSocket", e.toString());
			} finally {
				reader = null;
				writer = null;
				socket = null;				
			}
			
			// disconnect can run on the reader thread, so the callback is posted to the app's UI
			// thread.
			app.runOnUiThread(new Runnable() {
				public void run() {
					app.DisconnectCB();
				}
			});
		}
	}
	
	public boolean sendPacket(byte[] sendheader, int length, byte[] senddata, int sendlength)
	{
		boolean bRet = false;
		
		if (m_bConnect) {
			
			// Header and payload together must fit in the 4096-byte SendData buffer, or arraycopy
			// throws outside the try.
			System.arraycopy(sendheader, 0, SendData, 0, length);
			if(sendlength > 0)
				System.arraycopy(senddata, 0, SendData, length, sendlength);
			
			int nSize = length+sendlength;
			try
			{
				writer.write(SendData, 0, nSize);
				writer.flush();

				bRet = true;
			} catch(Exception e) {
				// A failed write closes the connection and the method returns false.
				disconnect();
			}
		}
		
		return bRet;
	}
	
	// 스레드
	public void run() {
		Socket mine = socket;
		try
		{
			while(true)
			{
				if(bHeaderMode)
				{
					// A read may return fewer bytes than asked for, so the header is built up
					// until all 16 bytes have arrived.
					int rt = reader.read(QueueHeader, nOffset, nRead);
					if(rt <= 0)
					{
						// 접속이 끊켰다고 판단.
						break;
					}
					nRead -= rt;
					nOffset += rt;
					
					if(nOffset < nHeaderSize)
						continue;
					
					int len = reverseByte4ToInt(QueueHeader, OFFSET_LENGTH);
					if(len > 0)
					{
						bHeaderMode = false;
						nOffset = 0;
						nRead = len;
						// The payload buffer starts at no more than 4096 bytes and grows below as
						// it fills.
						QueueData = new byte[Math.min(len, SendData.length)];
						continue;
					}
					
					// A zero or negative length marks a header-only packet, so parsing restarts at
					// the next header and ReadCB runs for this header.
					nOffset = 0;
					nRead = nHeaderSize;
					bHeaderMode = true;
				}
				else
				{
					int len = reverseByte4ToInt(QueueHeader, OFFSET_LENGTH);
					if(nOffset == QueueData.length)
					{
						// The buffer doubles, capped at the declared length: for a length of 10000
						// it goes 4096, 8192, then 10000.
						QueueData = Arrays.copyOf(QueueData, (int)Math.min((long)len, 2L * QueueData.length));
					}
					int rt = reader.read(QueueData, nOffset, Math.min(nRead, QueueData.length - nOffset));
					if(rt <= 0)
					{
						// 접속이 끊켰다고 판단.
						break;
					}

					nOffset += rt;
					if(len > nOffset)
					{
						nRead -= rt;
						continue;
					}
					
					bHeaderMode = true;
					nOffset = 0;
					nRead = nHeaderSize;
				}
				
				// Reached only once a packet is complete: either a header-only packet from the
				// branch above or a fully read payload.
				app.ReadCB(reverseByte2ToInt(QueueHeader, OFFSET_CMD), QueueHeader, nHeaderSize, QueueData, reverseByte4ToInt(QueueHeader, OFFSET_LENGTH));
			}
			
		} catch(Exception e) {
			MyLog.d("ClientSocket", e.toString());
		}
		
		// The thread of an earlier connection leaves a newer one open.
		if (socket == mine)
			disconnect();
	}
	/**
	 * Writes value little-endian, so 0x01020304 becomes the bytes 04 03 02 01 starting at offset.
	 */
	public static void reverseIntToByte4(byte[] data, int value, int offset){
		data[offset++] = (byte)(value & 0x000000ff);
		data[offset++] = (byte)((value & 0x0000ff00) >> 8);
		data[offset++] = (byte)((value << 8) >> 24);
		data[offset++] = (byte)(value >> 24);
	}

	/**
	 * Inverse of reverseIntToByte4; masking each shifted byte stops sign extension from setting
	 * the high bits.
	 */
	public static int reverseByte4ToInt(byte[] data, int offset){
		return 	((data[offset++] & 0x000000ff)) 		|
				((data[offset++] << 8)  & 0x0000ff00) 	|
				((data[offset++] << 16) & 0x00ff0000) 	|
				((data[offset++] << 24) & 0xff000000);
	}
	public static int reverseByte2ToInt(byte[] data, int offset){
		return 	((data[offset++] & 0x000000ff)) 		|
				((data[offset++] << 8) & 0x0000ff00);
	}
	public static void reverseIntToByte2(int value, byte[] data, int offset){
		data[offset++]	= (byte)(value & 0x000000ff);
		data[offset++]	= (byte)((value & 0x0000ff00) >> 8);
	}
	/**
	 * Swaps the byte order, so 0x01020304 becomes 0x04030201.
	 */
	public static int reverseOrder(int value){
		return (
			((value & 0xFF000000) >>> 24) | ((value & 0x00FF0000) >> 8) |
			((value & 0x0000FF00) << 8) | ((value & 0x000000FF) << 24)
		);
	}
}
