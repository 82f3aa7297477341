/*
 * Dialog click listener that finishes the Activity given to its constructor when clicked, whatever
 * dialog or button id fired it; the stored game reference is not read here.
 */
package com.melmetro.android.game.yofindit;

import android.app.Activity;
import android.content.DialogInterface;

class FinishActivityListener implements DialogInterface.OnClickListener
{
    final YoFindit game;
    final Activity activity;

    FinishActivityListener (YoFindit game, Activity activity) {
        this.game = game;
        this.activity = activity;
    }

    @Override
    public void onClick (DialogInterface dialog, int id) {
        activity.finish();
    }
}
