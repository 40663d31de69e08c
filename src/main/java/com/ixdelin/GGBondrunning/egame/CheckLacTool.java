/*
 * Looks up the phone's current cell area code in a table of 3-byte records read from an app asset,
 * matching both the code and a 2-bit operator index. isGoodLac returns 1 on a match and 0 when a
 * valid code is absent from the table. It returns -1 when no usable code is read or any step
 * throws. The table is read once into a static buffer and reused by later calls.
 */
package com.ixdelin.GGBondrunning.egame;

import android.app.Activity;
import android.content.Context;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import java.io.InputStream;

public class CheckLacTool {
	/**
	 * Filled on the first call that reaches the table lookup and reused afterwards, so the asset
	 * is opened at most once per process unless a read throws before assignment completes.
	 */
	private static byte[] readByte = null;
	public static int isGoodLac(Activity act,int operator)
	{
		TelephonyManager mTelephonyManager = (TelephonyManager) act.getSystemService(Context.TELEPHONY_SERVICE);
		try
		{
			int lac = 0;
			try
			{
				CellLocation cellLoc = mTelephonyManager.getCellLocation();
				if (cellLoc instanceof GsmCellLocation)
				{
					GsmCellLocation location = (GsmCellLocation) mTelephonyManager.getCellLocation();
					if (location == null) {
						Log.d("CellLac","location null ");
						return -1;
					}
					lac = location.getLac();
				} else if (cellLoc instanceof CdmaCellLocation) {
					CdmaCellLocation location = (CdmaCellLocation) mTelephonyManager.getCellLocation();
					lac = location.getSystemId();
				}
				// A location that is neither GSM nor CDMA leaves lac at 0, so it falls into the -1
				// branch here.
				if( lac >= 1){
					boolean found = false;
					if(readByte == null){
						// 29580 bytes hold 9860 records of 3 bytes each.
						readByte = new byte[29580];
						int offset = 0;
						InputStream in = act.getResources().getAssets().open("d_cell.png");
						while(true){
							// The loop stops when read returns 0 or -1; a shorter asset leaves
							// trailing zero records, which decode to area code 0 and can never
							// match because lac is at least 1 here.
							int nbyte = in.read(readByte, offset, readByte.length - offset);
							if(nbyte <= 0) {
								break;
							}
							offset += nbyte;
						}
						in.close();
					}
					// operator is 1-based while the stored field is 0-based, so operator 1 matches
					// records whose top two bits are 00; only operators 1 to 4 can ever match.
					int mnc = operator - 1;
					// Each 3-byte record: top 2 bits hold the mnc, the remaining 22 bits the lac
					for(int index = 0; index < readByte.length/3; index++){
						int lacHigh = readByte[index * 3] &  0x3f;
						int lacMid = readByte[index * 3 + 1] & 0xff;
						int lacLow = readByte[index * 3 + 2] & 0xff;
						// Example: bytes 0x41, 0x02, 0x03 give high 1, mid 2, low 3, so newLac is
						// 65536 + 512 + 3 = 66051, and newMnc is 0x41 >> 6 = 1, matching operator
						// 2.
						int newLac = lacHigh * 256 * 256 + lacMid * 256 + lacLow;
						int  newMnc = (readByte[index * 3] & 0xff) >> 6;
						if(newLac == lac && newMnc == mnc){
							found = true;
							Log.d("CellLac","found " + lac + " mnc " + mnc);
							break;
						}
					}
					if(found){
						return 1;
					}else{
						Log.d("CellLac","not found lac " + lac );
						return 0;
					}
				}else{
					Log.d("CellLac","lac not  found ");
					return -1;
				}
			}catch (Throwable e) {
				e.printStackTrace();        
		   }
		}catch(Throwable e2){
			e2.printStackTrace();
		}
		return -1;
	}
}
