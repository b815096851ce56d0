/*
 * Mutable particle state with no reset logic, so a pooled instance keeps its old values until the
 * owner overwrites them.
 */
package unnamed;

/**
 * One particle of EdgeGlowView's shared particle list; instances are pooled and reused.
 */
public final class Particle {
    public int kind;
    public float x;
    public float y;
    public float vx;
    public float vy;
    public float size;
    public float rotation;
    public float life;
    public float lifeDecay;
    public int color;
    public String text;
}
