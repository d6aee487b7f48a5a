/*
 * Pairs a dialog with its k0_2 owner; both references are fixed at construction.
 */
package app.connection.api;

import android.app.Dialog;

import app.connection.api.k0_2;

public final class DialogHolder {
    public final k0_2 owner;
    public final Dialog dialog;

    public DialogHolder(k0_2 owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }
}
