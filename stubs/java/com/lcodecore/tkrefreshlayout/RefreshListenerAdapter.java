// Stand-in for TwinklingRefreshLayout's (com.lcodecore.tkrefreshlayout) RefreshListenerAdapter:
// the listener whose two callbacks are concrete no-ops, so subclasses may call super.
// A small working replacement written from this app's callers; only the called members.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
