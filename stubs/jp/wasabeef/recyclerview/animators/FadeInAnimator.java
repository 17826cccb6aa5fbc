// Small replacement for recyclerview-animators (jp.wasabeef.recyclerview), written for this project.
package jp.wasabeef.recyclerview.animators;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Added items fade in and removed ones fade out; moves and changes as RecyclerView's default
 * animator does them.
 */
public class FadeInAnimator extends DefaultItemAnimator {

    public FadeInAnimator() {
        setAddDuration(300);
        setRemoveDuration(300);
    }
}
