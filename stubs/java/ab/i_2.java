// Stand-in for Play Core's task implementation: the task of review.ReviewTask under its obfuscated name.
package ab;

public class i_2<T> extends review.ReviewTask<T> {
}
