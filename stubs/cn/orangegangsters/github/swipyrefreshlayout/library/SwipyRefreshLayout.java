package cn.orangegangsters.github.swipyrefreshlayout.library;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the swipy library under the package name this app imports (and its layouts
 * name): the served com.omadahealth SwipyRefreshLayout, with its listener given in this
 * package's types.
 */
public class SwipyRefreshLayout
        extends com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout {

    public SwipyRefreshLayout(Context context) {
        super(context);
    }

    public SwipyRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final OnRefreshListener listener) {
        setOnRefreshListener(listener == null ? null
                : (com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayout.OnRefreshListener)
                        direction -> listener.onRefresh(SwipyRefreshLayoutDirection.from(direction)));
    }

    public interface OnRefreshListener {
        void onRefresh(SwipyRefreshLayoutDirection direction);
    }
}
