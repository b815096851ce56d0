/*
 * Callback that computes a value from a keyframe and a float argument.
 */
package unnamed;

public interface ValueEvaluator {

    Object evaluate(Keyframe keyframe, float f);
}
