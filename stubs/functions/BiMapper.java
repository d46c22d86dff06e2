// Stand-in for RxJava's BiFunction under an invented name; only what TaggedHolder's dead kinds use (no app code creates them).
package functions;

public interface BiMapper {
    Object apply(Object a, Object b);
}
