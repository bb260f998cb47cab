package com.welnelor.tools;

import com.welnelor.soundmeter.World;

class UpdateListRunnable implements Runnable
{
  final ListenRunnable listener;
  
  UpdateListRunnable(ListenRunnable listener) {
		this.listener = listener;
  }

  public void run()
  {
	listener.activity.adapter.notifyDataSetChanged();
    if (listener.activity.flag){
    	// Band = dbCount/10. Band 0 goes to the top, 13 or more to the last row, and otherwise it
    	// goes one row above the band. For example, 45 scrolls to row 3.
    	if(0 == (int)(World.dbCount / 10)){
    		listener.activity.discView_data.setSelection(0);
    	}else if((int)(World.dbCount / 10)>= listener.activity.datas.size())
    		listener.activity.discView_data.setSelection(listener.activity.datas.size() - 1);
        else
              listener.activity.discView_data.setSelection((int)(World.dbCount / 10) - 1);
    }
  }
}
