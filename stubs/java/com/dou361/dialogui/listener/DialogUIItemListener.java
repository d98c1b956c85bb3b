// Stand-in for DialogUI's (com.dou361.dialogui) DialogUIItemListener: what a sheet tells its caller.
// A small working replacement written from this app's callers; only the called members.
package com.dou361.dialogui.listener;

public abstract class DialogUIItemListener {

    /** A row was tapped: its text and its position in the list given to the sheet. */
    public abstract void onItemClick(CharSequence text, int position);

    /** The bottom button was tapped. */
    public abstract void onBottomBtnClick();
}
