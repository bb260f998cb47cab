package com.alnetec.shaishai.util;

/** One row of ImageAndTextListAdapter: a picture with its text. */
public class ImageAndText {
}
