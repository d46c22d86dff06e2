// Stand-in for a Crashlytics file store / Dagger component under an invented name (not the commentary
// screen's binding); only what TaggedHolder's dead kinds use (no app code creates them).
package binding;

public class CommentaryBinding {
    public Object first, second, third, fourth, fifth, sixth, seventh;
}
