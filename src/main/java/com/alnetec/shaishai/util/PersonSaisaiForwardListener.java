/*
 * Opens ShaiShaiZhuanfa to forward the post at the stored position, packing its fields into one
 * string list under the zhuan_list extra. The list is positional, so each value's index depends on
 * the order of the add calls.
 */
package com.alnetec.shaishai.util;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.alnetec.activity.ShaiShaiZhuanfa;

import java.util.ArrayList;

class PersonSaisaiForwardListener implements View.OnClickListener {
    final PersonSaisaiAdapter adapter;
    private final int position;
    private AlertDialog zhuanDialog;

    PersonSaisaiForwardListener(PersonSaisaiAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(adapter.context, ShaiShaiZhuanfa.class);
        ArrayList<String> lists = new ArrayList<>();
        // For SaisaiBean, getImages returns a single String, unlike SaiBean's list-valued
        // getImages in OrderByTimeAdapter.
        String zhuanfaimgurl = adapter.list.get(position).getImages();
        String message = adapter.list.get(position).getMessage();
        String nick = adapter.list.get(position).getNick();
        String shai_username = adapter.list.get(position).getUsername();
        String shai_id = adapter.list.get(position).getId();
        // Fixed order of id, user name, nick, message and image string; ArrayList accepts nulls,
        // so a missing field still keeps the later indexes in place.
        lists.add(shai_id);
        lists.add(shai_username);
        lists.add(nick);
        lists.add(message);
        lists.add(zhuanfaimgurl);
        intent.putStringArrayListExtra("zhuan_list", lists);
        adapter.context.startActivity(intent);
    }
}
