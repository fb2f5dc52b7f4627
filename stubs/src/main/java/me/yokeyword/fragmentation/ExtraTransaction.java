// Stand-in for Fragmentation's ExtraTransaction (me.yokeyword:fragmentationx, not served by any registry): starts that keep the starting fragment shown.
package me.yokeyword.fragmentation;

import androidx.fragment.app.FragmentManager;

/** Transactions with extra options, from {@link SupportFragment#extraTransaction()}. */
public class ExtraTransaction {

    private final SupportFragment from;

    ExtraTransaction(SupportFragment from) {
        this.from = from;
    }

    /** Puts {@code toFragment} above the starting fragment without hiding it. */
    @SuppressWarnings("deprecation")
    public void startDontHideSelf(ISupportFragment toFragment, int launchMode) {
        FragmentManager fm = from.requireFragmentManager();
        FragmentStack.start(fm, from, 0, toFragment, launchMode, false, from.getFragmentAnimatorInternal());
    }
}
