/*
 * Tab click listener that stores 0 in HomeFragment.index, then calls onTabClicked.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;

class HomeFragment$1 implements View.OnClickListener
{
  
  final HomeFragment fragment;
  
  HomeFragment$1( HomeFragment fragment1 )
  {
    fragment = fragment1;
  }

  
  @Override
  public void onClick( View view1 )
  {
    fragment.index = 0;
    fragment.onTabClicked();
  }
}
