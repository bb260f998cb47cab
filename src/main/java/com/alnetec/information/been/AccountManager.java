/*
 * Holds process-wide account state behind a lazily created single instance: a set of ids of items
 * already read, and a flag for loading images without Wi-Fi. Callers get it from getInstance,
 * record reads with addHasRead or initHadRead, and query them with hasRead.
 */
package com.alnetec.information.been;

import java.util.HashSet;
import java.util.Set;

public class AccountManager {

    private static AccountManager INSTANCE = null;

    private Set<String> hasReadSet;

    private boolean loadImageWithoutWifi;

    public static AccountManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AccountManager();
        }
        return INSTANCE;

    }

    private AccountManager() {
        hasReadSet = new HashSet<String>();
    }

    public boolean hasLogined() {
        // Returns true in every case, without looking at any account state.
        return true;
    }

    public void addHasRead(String id) {
        hasReadSet.add(id);
    }

    public void initHadRead(Set<String> initSet) {
        // Merges into the current set: ids already present stay, and duplicates are ignored.
        hasReadSet.addAll(initSet);
    }

    public boolean hasRead(String id) {
        return hasReadSet.contains(id);
    }

    public boolean isLoadImageWithoutWifi() {
        return loadImageWithoutWifi;
    }

    public void setLoadImageWithoutWifi(boolean loadImageWithoutWifi) {
        this.loadImageWithoutWifi = loadImageWithoutWifi;
    }
}
