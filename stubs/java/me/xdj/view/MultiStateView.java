// Stand-in for MultiStateView (me.xdj.view): a FrameLayout showing one of its states: the content
// (its child from XML) or a state view inflated on first use and handed to the OnInflateListener.
// A small working replacement written from this app's callers; only the called members.
package me.xdj.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public class MultiStateView extends FrameLayout {

    /** State whose view is the XML child. */
    static final int STATE_CONTENT = 10001;

    public interface OnInflateListener {
        void onInflate(int viewState, View inflatedView);
    }

    private final SparseArray<View> stateViews = new SparseArray<>();
    private OnInflateListener onInflateListener;
    private int viewState = STATE_CONTENT;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnInflateListener(OnInflateListener listener) {
        onInflateListener = listener;
    }

    public int getViewState() {
        return viewState;
    }

    /** Shows the given state's view only, inflating it on first use. */
    public void setViewState(int state) {
        viewState = state;
        if (state != STATE_CONTENT && stateViews.get(state) == null) {
            int layout = layoutOf(state);
            if (layout != 0) {
                View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
                stateViews.put(state, view);
                addView(view);
                if (onInflateListener != null) {
                    onInflateListener.onInflate(state, view);
                }
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int index = stateViews.indexOfValue(child);
            int childState = index >= 0 ? stateViews.keyAt(index) : STATE_CONTENT;
            child.setVisibility(childState == state ? VISIBLE : GONE);
        }
    }

    /** The layout inflated for a state other than content; 0 for none. */
    protected int layoutOf(int state) {
        return 0;
    }
}
