// Stand-in for a keyed protobuf value of the ad-quality store as the recovered sources call it.
package unnamed;

public interface AdQualityData {
    String getKey();
}
