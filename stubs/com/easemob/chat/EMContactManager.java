/*
 * Stand-in for the Easemob chat SDK (an outside chat and sign-in service that is not rebuilt
 * here): only the members the app calls, with the state they touch kept in memory.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.List;

/** Contacts and the blacklist, kept in memory. addContact sends a request, so it adds nobody. */
public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();
    private final List<String> contacts = new ArrayList<String>();
    private final List<String> blacklist = new ArrayList<String>();

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addContact(String username, String reason) {
    }

    public synchronized void deleteContact(String username) {
        contacts.remove(username);
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (username == null) {
            throw new EaseMobException("no user");
        }
        if (!blacklist.contains(username)) {
            blacklist.add(username);
        }
    }

    public synchronized List<String> getBlackListUsernames() {
        return new ArrayList<String>(blacklist);
    }

    public synchronized List<String> getContactUserNames() {
        return new ArrayList<String>(contacts);
    }
}
