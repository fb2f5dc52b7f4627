// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword:fragmentationx, not served by any registry): the animations of fragment transactions.
package me.yokeyword.fragmentation.anim;

/** Animation resources for starting (enter/exit) and popping (popEnter/popExit) fragments; 0 is none. */
public class FragmentAnimator {

    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;

    public FragmentAnimator() {
    }

    public FragmentAnimator(int enter, int exit, int popEnter, int popExit) {
        this.enter = enter;
        this.exit = exit;
        this.popEnter = popEnter;
        this.popExit = popExit;
    }

    public int getEnter() {
        return enter;
    }

    public int getExit() {
        return exit;
    }

    public int getPopEnter() {
        return popEnter;
    }

    public int getPopExit() {
        return popExit;
    }
}
