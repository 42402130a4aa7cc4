package common;

/** Two values kept together, such as an id and where it came from. */
public final class Tuple<A, B> {
    private final A first;
    private final B second;

    private Tuple(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public static <A, B> Tuple<A, B> of(A first, B second) {
        return new Tuple<>(first, second);
    }

    public A first() {
        return first;
    }

    public B second() {
        return second;
    }
}
