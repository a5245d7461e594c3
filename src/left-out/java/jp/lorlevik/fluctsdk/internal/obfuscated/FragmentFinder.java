/*
 * Finds the fragment that contains a given view. It resolves the activity hosting the view,
 * flattens that activity's fragment tree, and maps each fragment's root view to its fragment. It
 * then walks up the view's parent chain until it reaches a mapped view or the activity root.
 */
package jp.lorlevik.fluctsdk.internal.obfuscated;

import android.app.Activity;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.lorlevik.fluctsdk.shared.fragment.ActivityWrapper;
import jp.lorlevik.fluctsdk.shared.fragment.FragmentWrapper;

import unnamed.ExtractorUtil;

public class FragmentFinder {
    @NonNull
    private final View view;

    public FragmentFinder(@NonNull final View view) {
        this.view = view;
    }

    /**
     * Returns null when ActivityFinder finds no activity for the view; otherwise it wraps the
     * activity that was found.
     */
    @Nullable
    private ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> findActivityWrapper() {
        final Activity activity = ActivityFinder.findActivity(view);
        if (activity != null) {
            return ActivityWrapper.from(activity);
        }

        return null;
    }

    /**
     * Same lookup as findActivityWrapper, except that the not-found case goes to
     * ExtractorUtil.fail() instead of returning quietly.
     */
    @NonNull
    private ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> requireActivityWrapper() {
        final ActivityWrapper<? extends Activity, ? extends FragmentWrapper<?>> activityWrapper =
                findActivityWrapper();
        if (activityWrapper != null) {
            return activityWrapper;
        }

        ExtractorUtil.fail();
        return null;
    }

    @Nullable
    public FragmentWrapper<?> findContainingFragment() {
        final List<FragmentWrapper<?>> allFragments =
                flattenFragments(requireActivityWrapper().getFragments());
        // Keyed by each fragment's root view. Fragments without a view are skipped. If two
        // fragments report the same view, the later one in flattened order replaces the earlier
        // one.
        final Map<View, FragmentWrapper<?>> viewFragmentMap = new HashMap<>();
        for (final FragmentWrapper<?> f : allFragments) {
            final View fragmentView = f.getView();
            if (fragmentView != null) {
                viewFragmentMap.put(fragmentView, f);
            }
        }

        // The walk starts at the view itself, so a view that is a fragment's root resolves to that
        // fragment at once.
        View view = this.view;
        // The activity wrapper is looked up again on every step. The loop stops on reaching the
        // root without checking the root against the map.
        while (!Objects.equals(view, requireActivityWrapper().getRoot())) {
            final FragmentWrapper<?> containingFragment = viewFragmentMap.get(view);
            if (containingFragment != null) {
                return containingFragment;
            }
            final ViewParent parent = view.getParent();
            // A null parent (detached view) or a parent that is not a View (the top of the window)
            // ends the walk, so the method returns null.
            if (!(parent instanceof View)) {
                break;
            }
            view = (View) parent;
        }

        return null;
    }

    /**
     * Pre-order depth-first flattening, where each fragment comes before its own descendants. For
     * example, [A with children B and C, then D] gives [A, B, C, D], and an empty list gives an
     * empty list.
     */
    @NonNull
    public List<FragmentWrapper<?>> flattenFragments(@NonNull final List<? extends FragmentWrapper<?>> fragments) {
        final List<FragmentWrapper<?>> list = new ArrayList<>();
        for (final FragmentWrapper<?> fragment : fragments) {
            list.add(fragment);
            list.addAll(flattenFragments(fragment.getFragments()));
        }
        return list;
    }
}
