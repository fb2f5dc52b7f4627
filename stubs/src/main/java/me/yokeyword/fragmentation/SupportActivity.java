// Stand-in for Fragmentation's SupportActivity (me.yokeyword:fragmentationx, not served by any registry): an activity holding a fragment stack.
package me.yokeyword.fragmentation;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import me.yokeyword.fragmentation.anim.DefaultNoAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;

/**
 * An activity whose fragments form a stack on the support FragmentManager: a root is loaded into
 * a container, {@code start} puts a fragment on top (hiding the one below) and {@code pop} takes
 * it off again. Back goes to the top fragment first, then to {@link #onBackPressedSupport()}.
 */
public class SupportActivity extends AppCompatActivity {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FragmentAnimator fragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentAnimator = onCreateFragmentAnimator();
    }

    /** The animations of this activity's transactions; override to change them. */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new DefaultNoAnimator();
    }

    FragmentAnimator getFragmentAnimatorInternal() {
        if (fragmentAnimator == null) {
            fragmentAnimator = onCreateFragmentAnimator();
        }
        return fragmentAnimator;
    }

    @Override
    public void onBackPressed() {
        ISupportFragment top = getTopFragment();
        if (top != null && top.onBackPressedSupport()) {
            return;
        }
        onBackPressedSupport();
    }

    /** Pops the top fragment, or finishes the activity when only the root is left. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            finish();
        }
    }

    /** Runs {@code runnable} on the main thread after the transactions already committed. */
    public void post(Runnable runnable) {
        handler.post(runnable);
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, toFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, ISupportFragment.STANDARD);
    }

    /** Puts {@code toFragment} on top of the stack, in the container of the current top fragment. */
    public void start(ISupportFragment toFragment, int launchMode) {
        ISupportFragment top = getTopFragment();
        FragmentStack.start(getSupportFragmentManager(), (androidx.fragment.app.Fragment) top, 0, toFragment,
                launchMode, true, getFragmentAnimatorInternal());
    }

    public void pop() {
        FragmentStack.pop(getSupportFragmentManager());
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getSupportFragmentManager(), showFragment, hideFragment);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        showHideFragment(showFragment, null);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager());
    }
}
