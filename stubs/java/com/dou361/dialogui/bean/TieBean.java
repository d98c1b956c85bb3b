// Stand-in for DialogUI's (com.dou361.dialogui) TieBean: one row of a sheet, just its title.
// A small working replacement written from this app's callers; only the called members.
package com.dou361.dialogui.bean;

public class TieBean {

    private final String title;

    public TieBean(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
