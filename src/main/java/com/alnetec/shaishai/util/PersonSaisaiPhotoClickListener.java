/*
 * Opens PhotoSaiSaiActivity for one image, passing the URL fixed at construction as the IMG extra
 * and starting the activity from the adapter's context, just as the MeSaisaiAdapter photo listener
 * does.
 */
package com.alnetec.shaishai.util;

import android.content.Intent;
import android.view.View;

import com.alnetec.activity.PhotoSaiSaiActivity;

class PersonSaisaiPhotoClickListener implements View.OnClickListener {
    final PersonSaisaiAdapter adapter;
    private final String imgUrl;

    PersonSaisaiPhotoClickListener(PersonSaisaiAdapter adapter, String imgUrl) {
        this.adapter = adapter;
        this.imgUrl = imgUrl;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent=new Intent(adapter.context,PhotoSaiSaiActivity.class);
        intent.putExtra("IMG", imgUrl);
        adapter.context.startActivity(intent);
    }
}
