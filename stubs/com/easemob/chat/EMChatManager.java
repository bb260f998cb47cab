/*
 * Stand-in for the Easemob chat SDK (an outside chat and sign-in service that is not rebuilt
 * here): only the members the app calls, with the state they touch kept in memory.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;

/** The chat session: a sign-in is accepted for any account; the nick is kept. */
public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private String currentUserNick;

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        callback.onSuccess();
    }

    public void loadAllConversations() {
    }

    public boolean updateCurrentUserNick(String nick) {
        currentUserNick = nick;
        return true;
    }
}
