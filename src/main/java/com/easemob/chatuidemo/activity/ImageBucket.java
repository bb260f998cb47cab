package com.easemob.chatuidemo.activity;

import com.ali.fixHelper;

import java.util.List;

/**
 * Images grouped under one bucket name. count starts at 0, and this class never ties it to
 * imageList's size.
 */
public class ImageBucket
{
  public int count = 0;
  public List<ImageItem> imageList;
  public String bucketName;

  // method bodies are bound at runtime by fixHelper
  static
  {
    fixHelper.fixfunc(new int[] { 1860, 1 });
  }

  public ImageBucket()
  {
  }
}
