// Stand-in for SimpleMultiStateView (me.xdj.view): a MultiStateView with ready-made loading (10002),
// empty (10003) and error (10004) layouts; the error layout's retry view has the id "button".
// A small working replacement written from this app's callers; only the called members.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;

public class SimpleMultiStateView extends MultiStateView {

    public SimpleMultiStateView(Context context) {
        super(context);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int layoutOf(int state) {
        switch (state) {
            case 10002:
                return R.layout.msv_loading;
            case 10003:
                return R.layout.msv_empty;
            case 10004:
                return R.layout.msv_error;
            default:
                return 0;
        }
    }
}
