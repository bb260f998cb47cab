/*
 * Tab click listener that stores 1 in HomeFragment.index, then calls onTabClicked.
 */
package com.alnetec.shaishai.fragment;

import android.view.View;

class HomeFragment$2 implements View.OnClickListener
{
  
  final HomeFragment fragment;
  
  HomeFragment$2( HomeFragment fragment1 )
  {
    fragment = fragment1;
  }

  
  @Override
  public void onClick( View view1 )
  {
    fragment.index = 1;
    fragment.onTabClicked();
  }
}
