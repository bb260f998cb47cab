/*
 * Stand-in for the Easemob chat SDK (an outside chat and sign-in service that is not rebuilt
 * here): only the members the app calls, with the state they touch kept in memory.
 */
package com.easemob;

/** Hears the chat connection come and go. */
public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
