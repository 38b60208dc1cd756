/*
 * Collects views of a given class from an activity's view hierarchy or from a given view into a
 * caller-supplied list. findViews and findViewsInActivity start at a sub-tree looked up by id, or
 * else at the top of the hierarchy above android.R.id.content. Both lead into the recursive
 * findViewsInTree, which tests each descendant with matchesFilter against the class, an optional
 * id list and an optional class-name prefix. firstOnly stops the walk after the first hit, while
 * getActivity goes the other way, climbing from a view to the Activity behind its context.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewFinder {

    public static <E extends View> void findViews(Activity activity, Class<E> aClass, boolean childrenOnly, List<Integer> targetIds, List<E> result) {
        findViewsInActivity(activity, aClass, -1, (String)null, false, childrenOnly, targetIds, result);
    }

    public static <E extends View> void findViewsInActivity(Activity activity, Class<E> aClass, final int subTreeViewId, final String androidPackage, final boolean firstOnly, final boolean childrenOnly, List<Integer> targetIds, List<E> result) {
        // An id of -1 means no sub-tree; if a given id finds no view, the search falls through to
        // the whole hierarchy, while a found sub-tree ends the method after its own walk.
        if (subTreeViewId != -1) {
            View subTree = activity.findViewById(subTreeViewId);
            // The sub-tree root is checked only by class, not against targetIds or androidPackage
            // as its descendants are.
            if (aClass.isInstance(subTree)) {
                result.add((E) subTree);
                if (firstOnly) {
                    return;
                }
            }

            findViewsInTree(subTree, aClass, androidPackage, firstOnly, childrenOnly, targetIds, result);
            if (subTree != null) {
                return;
            }
        }

        View anchor = activity.findViewById(android.R.id.content);
        if (anchor != null) {
            findViewsFromRoot(anchor, aClass, androidPackage, firstOnly, childrenOnly, targetIds, result);
        }
    }

    private static <E extends View> void findViewsFromRoot(View anchor, Class<E> aClass, String androidPackage, boolean firstOnly, boolean childrenOnly, List<Integer> targetIds, List<E> result) {
        View root;
        // Climbs while the parent is a ViewGroup, so root ends at the highest ancestor whose
        // parent is not a ViewGroup.
        for (root = anchor; root.getParent() != null && root.getParent() instanceof ViewGroup; root = (View) root.getParent()) {;}

        findViewsInTree(root, aClass, androidPackage, firstOnly, childrenOnly, targetIds, result);
    }

    public static <E extends View> void findViewsInTree(View root, Class<E> aClass, boolean firstOnly, boolean childrenOnly, List<Integer> targetIds, List<E> result) {
        findViewsInTree(root, aClass, (String)null, firstOnly, childrenOnly, targetIds, result);
    }

    public static <E extends View> void findViewsInTree(View root, Class<E> aClass, String androidPackage, boolean firstOnly, boolean childrenOnly, List<Integer> targetIds, List<E> result) {
        // Only the children of root are tested, never root itself, so a root that is not a
        // ViewGroup adds nothing.
        if (root instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup)root;

            for(int i = 0; i < viewGroup.getChildCount(); ++i) {
                View child = viewGroup.getChildAt(i);
                if (matchesFilter(child, aClass, androidPackage, targetIds)) {
                    result.add((E) child);
                    if (firstOnly) {
                        return;
                    }

                    // childrenOnly decides whether a matching view's own descendants are searched
                    // too; a view that does not match is always descended into.
                    if (childrenOnly) {
                        findViewsInTree(child, aClass, androidPackage, firstOnly, childrenOnly, targetIds, result);
                    }
                } else {
                    findViewsInTree(child, aClass, androidPackage, firstOnly, childrenOnly, targetIds, result);
                    // Checking the result size after the recursive call lets a hit deep in one
                    // branch stop the scan of the remaining siblings when firstOnly is set.
                    if (result != null && result.size() > 0 && firstOnly) {
                        return;
                    }
                }
            }
        }

    }

    public static <E extends View> boolean matchesFilter(View derived, Class<E> aClass, String androidPackage, List<Integer> targetIds) {
        // Null or empty targetIds accepts any id, and a null androidPackage accepts any class; for
        // example, the prefix android.widget matches android.widget.TextView.
        return aClass.isInstance(derived) && ((targetIds == null || targetIds.isEmpty()) || targetIds.contains(derived.getId()))
                && (androidPackage == null || derived.getClass().getName().startsWith(androidPackage));
    }

    public static Activity getActivity(View view) {
        if (view != null) {
            // Stops at the view with the content id if one is found on the way up, otherwise at
            // the topmost View ancestor, and then reads that view's context.
            for(; view.getId() != android.R.id.content && view.getParent() instanceof View; view = (View) view.getParent()) {;}

            Context context;
            // Unwraps ContextWrapper layers until an Activity turns up; a context that is not a
            // wrapper, or a chain without an Activity, ends in null.
            for(context = view.getContext(); context instanceof ContextWrapper; context = ((ContextWrapper)context).getBaseContext()) {
                if (context instanceof Activity) {
                    return (Activity)context;
                }
            }
        }

        return null;
    }
}
