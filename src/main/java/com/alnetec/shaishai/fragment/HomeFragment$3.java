/*
 * Tab click listener that stores 2 in HomeFragment.index, then calls onTabClicked.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;

class HomeFragment$3 implements View.OnClickListener
{
  
  final HomeFragment fragment;
  
  HomeFragment$3( HomeFragment fragment1 )
  {
    fragment = fragment1;
  }

  
  @Override
  public void onClick( View view1 )
  {
    fragment.index = 2;
    fragment.onTabClicked();
  }
}
