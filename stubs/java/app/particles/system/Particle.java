package app.particles.system;

/**
 * Stand-in for the particle library the rate-app screen uses (not served on Maven Central): one
 * particle's state, set up by the initializers and moved by {@link ParticleEmitter}.
 */
public class Particle {
    public float x;
    public float y;
    /** Speed along x and y, in pixels per millisecond. */
    public float speedX;
    public float speedY;
    public float scale = 1f;
    /** Current angle and turning speed, in degrees and degrees per second. */
    public float rotation;
    public float rotationSpeed;
    public float alpha = 1f;
    /** Milliseconds since the particle was emitted. */
    public long age;
}
