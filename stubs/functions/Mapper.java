// Stand-in for RxJava's Function under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package functions;

public interface Mapper {
    Object apply(Object o);
}
