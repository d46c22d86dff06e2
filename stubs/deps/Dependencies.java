// Stand-in for a Dagger module under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package deps;

public class Dependencies {
}
