// Stand-in for Fragmentation's transaction engine (me.yokeyword:fragmentationx, not served by any registry): the fragment stack on an androidx FragmentManager.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * Each fragment is added under its class name, as tag and as back-stack entry name, so the back
 * stack holds one entry for every fragment loaded or started (the root included).
 */
final class FragmentStack {

    private FragmentStack() {
    }

    static String tagOf(Object fragment) {
        return fragment.getClass().getName();
    }

    static Fragment asFragment(ISupportFragment fragment) {
        return (Fragment) fragment;
    }

    static void loadRoot(FragmentManager fm, int containerId, ISupportFragment root) {
        String tag = tagOf(root);
        commit(fm.beginTransaction().add(containerId, asFragment(root), tag).addToBackStack(tag));
    }

    /**
     * Adds {@code to} in the container of {@code from} (or {@code containerId} when there is no
     * {@code from}), hiding {@code from} when {@code hideFrom}.
     */
    static void start(FragmentManager fm, Fragment from, int containerId, ISupportFragment to, int launchMode,
                      boolean hideFrom, FragmentAnimator animator) {
        String tag = tagOf(to);
        if (launchMode == ISupportFragment.SINGLETOP && from != null && from.getClass() == to.getClass()) {
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            Fragment existing = fm.findFragmentByTag(tag);
            if (existing != null && existing.getClass() == to.getClass()) {
                fm.popBackStack(tag, 0);
                commit(fm.beginTransaction().show(existing));
                return;
            }
        }
        int container = from != null ? from.getId() : containerId;
        if (container == 0) {
            throw new IllegalStateException("no fragment loaded to start " + tag + " from; call loadRootFragment first");
        }
        FragmentTransaction transaction = fm.beginTransaction();
        if (animator != null) {
            transaction.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
        }
        transaction.add(container, asFragment(to), tag);
        if (hideFrom && from != null) {
            transaction.hide(from);
        }
        commit(transaction.addToBackStack(tag));
    }

    /** Shows {@code show}; hides {@code hide}, or every other fragment when {@code hide} is null. */
    static void showHide(FragmentManager fm, ISupportFragment show, ISupportFragment hide) {
        if (show == hide) {
            return;
        }
        FragmentTransaction transaction = fm.beginTransaction().show(asFragment(show));
        if (hide != null) {
            transaction.hide(asFragment(hide));
        } else {
            for (Fragment fragment : fm.getFragments()) {
                if (fragment != show && fragment instanceof ISupportFragment) {
                    transaction.hide(fragment);
                }
            }
        }
        commit(transaction);
    }

    static void pop(FragmentManager fm) {
        if (fm.getBackStackEntryCount() > 0) {
            fm.popBackStack();
        }
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager fm, Class<T> fragmentClass) {
        if (fm == null) {
            return null;
        }
        Fragment fragment = fm.findFragmentByTag(fragmentClass.getName());
        return fragmentClass.isInstance(fragment) ? (T) fragment : null;
    }

    /** The last added fragment of the stack still in the manager. */
    static ISupportFragment top(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof ISupportFragment && fragment.isAdded()) {
                return (ISupportFragment) fragment;
            }
        }
        return null;
    }

    private static void commit(FragmentTransaction transaction) {
        try {
            transaction.commit();
        } catch (IllegalStateException e) {
            Fragmentation settings = Fragmentation.getDefault();
            ExceptionHandler handler = settings.getHandler();
            if (handler == null || settings.isDebug()) {
                throw e;
            }
            handler.onException(e);
            transaction.commitAllowingStateLoss();
        }
    }
}
