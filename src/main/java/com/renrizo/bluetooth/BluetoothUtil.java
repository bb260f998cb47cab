/*
 * Process-wide holder shared by the interphone screens. It is a lazily created singleton that
 * keeps the interphone list, the local interphone, a BluetoothSPP handle, a gpsStart flag and one
 * registered callback. Screens register themselves through setbluetoothCallback so that execute()
 * can be invoked on them, and set it to null when they leave.
 */
package com.renrizo.bluetooth;

import com.akexorcist.bluetotohspp.library.BluetoothSPP;
import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.List;

public class BluetoothUtil
{
	static
	{
		fixHelper.fixfunc(new int[]{5736, 5737, 5738, 5739, 5740, 5741, 5742, 5743, 5744});
	}

	/**单利模式**/
	private static BluetoothUtil util = null;

	public static BluetoothUtil getInstance()
	{
		if (util == null)
			util = new BluetoothUtil();

		return util;
	}
	
	private  BluetoothSPP spp ;
	public List<Interphone> interphones;
	public boolean gpsStart;
	public Interphone myinterphone;

	private BluetoothUtil()
	{

	}
	

	public  void addInterphone(Interphone interphone)
	{
		// The list is only created on the first add, so getInterphones() returns null until then;
		// clearInterphones leaves it allocated but empty.
		if (interphones == null)
			interphones = new ArrayList<Interphone>();
		interphones.add(interphone);
	}
	
	public  void clearInterphones()
	{
		if (interphones != null)
			interphones.clear();
	}

	public  BluetoothSPP getSpp()
	{
		return spp;
	}
	
	public List<Interphone> getInterphones()
	{
		return interphones;
	}
	
	public void setInterphones(List<Interphone> interphones)
	{
		this.interphones = interphones;
	}
	
	public Interphone getMyinterphone()
	{
		return myinterphone;
	}

	public void setMyinterphone(Interphone myinterphone)
	{
		this.myinterphone = myinterphone;
	}
	/**
	 * Only one callback is kept: a later registration replaces the earlier one, and null clears
	 * it.
	 */
	public  void setbluetoothCallback(bluetoothCallback callback)
	{
		this.callback = callback;
	}

	public bluetoothCallback callback;

	public interface bluetoothCallback
	{
		public void execute() ;
	}


}
