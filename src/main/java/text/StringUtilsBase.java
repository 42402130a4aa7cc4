package text;

/**
 * The base of the string facade; it holds nothing of its own.
 */
public abstract class StringUtilsBase {
}
