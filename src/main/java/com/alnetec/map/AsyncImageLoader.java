package com.alnetec.map;

/**
 * Loads a picture off the UI thread. Its users (MeSaisaiAdapter, PersonSaisaiAdapter,
 * ImageAndTextListAdapter) only hold one; their calls on it are hidden, so it offers nothing more.
 */
public class AsyncImageLoader {
}
