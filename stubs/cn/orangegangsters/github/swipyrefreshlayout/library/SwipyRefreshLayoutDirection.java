package cn.orangegangsters.github.swipyrefreshlayout.library;

/**
 * Stand-in for the swipy library's direction under the package name this app imports; maps to
 * the served com.omadahealth SwipyRefreshLayoutDirection.
 */
public enum SwipyRefreshLayoutDirection {
    TOP, BOTTOM, BOTH;

    static SwipyRefreshLayoutDirection from(
            com.omadahealth.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection direction) {
        return direction == null ? null : valueOf(direction.name());
    }
}
