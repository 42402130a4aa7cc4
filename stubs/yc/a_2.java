package yc;

/**
 * Stand-in for the vision SDK's object wrapper type (the SDK isn't served): an object passed on
 * unopened.
 */
public interface a_2 {
}
