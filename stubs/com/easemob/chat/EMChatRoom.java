/*
 * Stand-in for the Easemob chat SDK (an outside chat and sign-in service that is not rebuilt
 * here): only the members the app calls, with the state they touch kept in memory.
 */
package com.easemob.chat;

import java.util.ArrayList;
import java.util.List;

/** A chat room and the users who joined it. */
public class EMChatRoom {
    private final List<String> members = new ArrayList<String>();

    synchronized void join(String username) {
        if (!members.contains(username)) {
            members.add(username);
        }
    }

    public synchronized List<String> getMembers() {
        return new ArrayList<String>(members);
    }
}
