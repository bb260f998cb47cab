/*
 * Stand-in for the Easemob chat SDK (an outside chat and sign-in service that is not rebuilt
 * here): only the members the app calls, with the state they touch kept in memory.
 */
package com.easemob.chat;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The chat session: a sign-in is accepted for any account and the nick is kept. Chat rooms are
 * made by the service's administrator (addChatRoom, called by a test or run in its place); a
 * signed-in user joins them. The connection never drops here, so listeners hear nothing.
 */
public class EMChatManager {
    private static final EMChatManager INSTANCE = new EMChatManager();
    private String currentUserNick;
    private String currentUser;
    private final Map<String, EMChatRoom> rooms = new ConcurrentHashMap<String, EMChatRoom>();
    private final List<EMConnectionListener> listeners = new ArrayList<EMConnectionListener>();

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        callback.onSuccess();
    }

    String currentUser() {
        return currentUser;
    }

    public void loadAllConversations() {
    }

    public boolean updateCurrentUserNick(String nick) {
        currentUserNick = nick;
        return true;
    }

    /** Makes a chat room with the members who are in it already. */
    public void addChatRoom(String roomId, String... members) {
        EMChatRoom room = new EMChatRoom();
        for (String member : members) {
            room.join(member);
        }
        rooms.put(roomId, room);
    }

    public EMChatRoom getChatRoom(String roomId) {
        return roomId == null ? null : rooms.get(roomId);
    }

    /** Adds the signed-in user to the room; fails when nobody is signed in or there is no such room. */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        EMChatRoom room = getChatRoom(roomId);
        if (currentUser == null || room == null) {
            callback.onError(-1, currentUser == null ? "not signed in" : "no chat room " + roomId);
            return;
        }
        room.join(currentUser);
        callback.onSuccess(room);
    }

    public synchronized void addConnectionListener(EMConnectionListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeConnectionListener(EMConnectionListener listener) {
        listeners.remove(listener);
    }
}
