package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * A permutation held together with its inverse; indexes that are negative are kept as they are.
 */
public final class ShuffledPermutation {
  public final int[] permutation;
  public final int[] inversePermutation;
  public final Random random;

  public ShuffledPermutation() {
    this(new Random());
  }

  /** Constructor which creates an empty permutation. */
  public ShuffledPermutation(Random random) {
    this(new int[0], random);
  }

  /**
   * The array is held without a copy; every non-negative entry must lie in range and be distinct,
   * or the inverse build will throw or overwrite.
   */
  public ShuffledPermutation(int[] permutation, Random random) {
    this.permutation = permutation;
    this.random = random;
    this.inversePermutation = new int[permutation.length];
    for (int i = 0; i < permutation.length; ++i) {
      if (permutation[i] >= 0) {
        inversePermutation[permutation[i]] = i;
      }
    }
  }

  /**
   * Create a larger permutation by inserting numRandomSlots shuffled random elements at random
   * positions between the existing ones.
   */
  public final ShuffledPermutation insertRandomSlots(int numRandomSlots) {
    int[] randomPositions = new int[numRandomSlots];
    // randomValues ends up holding a uniformly shuffled 0..numRandomSlots-1, built with an
    // inside-out Knuth shuffle.
    int[] randomValues = new int[numRandomSlots];
    for (int i = 0; i < numRandomSlots; ++i) {
      // Each slot position counts how many real entries precede it, so it runs from 0 to length
      // inclusive.
      randomPositions[i] = random.nextInt(this.permutation.length + 1);
      // Move a uniformly chosen earlier entry to slot i and put i in its place.
      int swap = random.nextInt(i + 1);
      randomValues[i] = randomValues[swap];
      randomValues[swap] = i;
    }

    // Sorting lets the merge loop below place slots in a single left-to-right pass; ties put
    // several slots side by side.
    Arrays.sort(randomPositions);

    // The i'th element of randomPositions is the number of real elements that precede the i'th
    // random element, so that element lands at index randomPositions[i] + i.
    int[] newPermutation = new int[this.permutation.length + numRandomSlots];
    int newPosition = 0;
    int nextRandomPosition = 0;
    int nextRealId = 0;
    while (newPosition < newPermutation.length) {
      if (nextRandomPosition < numRandomSlots
          && nextRealId == randomPositions[nextRandomPosition]) {
        newPermutation[newPosition] = randomValues[nextRandomPosition];
        ++nextRandomPosition;
      } else {
        newPermutation[newPosition] = this.permutation[nextRealId];
        if (newPermutation[newPosition] >= 0) {
          // Real values move up by numRandomSlots so the inserted values keep 0..numRandomSlots-1;
          // for example, with 2 slots, real value 1 becomes 3.
          newPermutation[newPosition] += numRandomSlots;
        }
        ++nextRealId;
      }
      ++newPosition;
    }
    // The new instance gets its own Random seeded from this one, so a seeded parent gives
    // repeatable children.
    return new ShuffledPermutation(newPermutation, new Random(this.random.nextLong()));
  }
}
