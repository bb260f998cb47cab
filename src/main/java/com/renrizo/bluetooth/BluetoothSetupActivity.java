/*
 * Activity on the BaActivity hooks: every hook is empty, initResource returns layout id 0, and
 * fixHelper.fixfunc runs when the class loads.
 */
package com.renrizo.bluetooth;

import com.ali.fixHelper;
import com.alnetec.authentication.activity.BaActivity;

public class BluetoothSetupActivity extends BaActivity
{

	static
	{
		fixHelper.fixfunc(new int[]{8837, 8838, 8839, 8840, 8841});
	}

	@Override
	public int initResource()
	{


		return 0;
	}

	@Override
	public void initComponent()
	{
	}

	@Override
	public void initData()
	{
	}

	@Override
	public void addListener()
	{
	}

}
