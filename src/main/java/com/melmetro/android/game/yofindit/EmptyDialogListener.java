/*
 * Dialog click listener with an empty onClick, so a click runs no code of its own; this class does
 * not read the stored game reference.
 */
package com.melmetro.android.game.yofindit;

import android.content.DialogInterface;

class EmptyDialogListener implements DialogInterface.OnClickListener
{
    final YoFindit game;

    EmptyDialogListener (YoFindit game) {this.game = game;}

    @Override
    public void onClick (DialogInterface dialog, int id) {}
}
