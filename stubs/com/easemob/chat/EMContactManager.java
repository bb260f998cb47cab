/*
 * Stand-in for the Easemob chat SDK (an outside chat and sign-in service that is not rebuilt
 * here): only the members the app calls, with the state they touch kept in memory.
 */
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Contacts and the blacklist of the signed-in account, kept in memory. addContact only sends a request: the user becomes
 * a contact when the other side accepts it, which happens on the other side's device; here a test
 * or run calls acceptedBy in its place.
 */
public class EMContactManager {
    private static final EMContactManager INSTANCE = new EMContactManager();
    private final Map<String, Account> accounts = new HashMap<String, Account>();

    private static class Account {
        final List<String> contacts = new ArrayList<String>();
        final List<String> requested = new ArrayList<String>();
        final List<String> blacklist = new CopyOnWriteArrayList<String>();
    }

    public static EMContactManager getInstance() {
        return INSTANCE;
    }

    private synchronized Account account() {
        String user = String.valueOf(EMChatManager.getInstance().currentUser());
        if (!accounts.containsKey(user)) {
            accounts.put(user, new Account());
        }
        return accounts.get(user);
    }

    public synchronized void addContact(String username, String reason) {
        List<String> requested = account().requested;
        if (!requested.contains(username)) {
            requested.add(username);
        }
    }

    /** The user asked with addContact accepted the request, and so became a contact. */
    public synchronized void acceptedBy(String username) {
        Account account = account();
        if (account.requested.remove(username) && !account.contacts.contains(username)) {
            account.contacts.add(username);
        }
    }

    public synchronized void deleteContact(String username) throws EaseMobException {
        if (!account().contacts.remove(username)) {
            throw new EaseMobException(username + " is not a contact");
        }
    }

    public synchronized void addUserToBlackList(String username, boolean both) throws EaseMobException {
        if (username == null) {
            throw new EaseMobException("no user");
        }
        List<String> blacklist = account().blacklist;
        if (!blacklist.contains(username)) {
            blacklist.add(username);
        }
    }

    /** The blacklist itself, so a caller that keeps it sees later additions. */
    public List<String> getBlackListUsernames() {
        return account().blacklist;
    }

    public synchronized List<String> getContactUserNames() {
        return new ArrayList<String>(account().contacts);
    }
}
