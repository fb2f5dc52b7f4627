// Stand-in for Fragmentation's DefaultNoAnimator (me.yokeyword:fragmentationx, not served by any registry): transactions without animation.
package me.yokeyword.fragmentation.anim;

/** Fragments appear and disappear without animation. */
public class DefaultNoAnimator extends FragmentAnimator {

    public DefaultNoAnimator() {
        super(0, 0, 0, 0);
    }
}
