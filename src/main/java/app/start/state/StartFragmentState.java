package app.start.state;

/**
 * Empty interface with no members, and its nested tag interface is empty too.
 */
public interface StartFragmentState {

    public static interface StartFragmentStateTag {
    }

}
