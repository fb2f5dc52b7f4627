// Stand-in for Fragmentation's SupportFragment (me.yokeyword:fragmentationx, not served by any registry): a fragment of the stack, with its own child stack.
package me.yokeyword.fragmentation;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * A fragment on a {@link SupportActivity}'s stack. {@code pop}, {@code findFragment} and
 * {@code extraTransaction} act on the stack this fragment is in; {@code loadRootFragment},
 * {@code showHideFragment} and {@code findChildFragment} act on its own child fragments.
 */
public class SupportFragment extends Fragment implements ISupportFragment {

    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Back pressed while this fragment is on top: false lets the activity handle it. */
    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    /** Runs {@code runnable} on the main thread after the transactions already committed. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public ExtraTransaction extraTransaction() {
        return new ExtraTransaction(this);
    }

    /** Puts {@code toFragment} on the stack this fragment is in, above this one, which is hidden. */
    @SuppressWarnings("deprecation")
    public void start(ISupportFragment toFragment) {
        FragmentStack.start(requireFragmentManager(), this, 0, toFragment, ISupportFragment.STANDARD, true,
                getFragmentAnimatorInternal());
    }

    /** Called each time this fragment becomes the visible one: when it resumes shown, or is shown again. */
    public void onSupportVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onSupportVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onSupportVisible();
        }
    }

    /** Takes the top fragment off the stack this fragment is in. */
    @SuppressWarnings("deprecation")
    public void pop() {
        FragmentStack.pop(requireFragmentManager());
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, toFragment);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    /** Finds a fragment of the stack this fragment is in. */
    @SuppressWarnings("deprecation")
    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getFragmentManager(), fragmentClass);
    }

    /** Finds one of this fragment's child fragments. */
    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getChildFragmentManager(), fragmentClass);
    }

    FragmentAnimator getFragmentAnimatorInternal() {
        FragmentActivity activity = getActivity();
        return activity instanceof SupportActivity ? ((SupportActivity) activity).getFragmentAnimatorInternal() : null;
    }
}
