// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentationx, not served by any registry): a fragment of the stack and its launch modes.
package me.yokeyword.fragmentation;

/** A fragment on the stack that {@link SupportActivity} manages. */
public interface ISupportFragment {

    /** Always adds a new fragment. */
    int STANDARD = 0;
    /** Adds nothing when the top fragment is of the same class. */
    int SINGLETOP = 1;
    /** Pops back to the fragment of the same class when the stack holds one. */
    int SINGLETASK = 2;

    /** Back was pressed while this fragment was on top; true when it handled it. */
    boolean onBackPressedSupport();
}
