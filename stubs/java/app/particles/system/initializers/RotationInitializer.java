package app.particles.system.initializers;

import app.particles.system.Particle;

import java.util.Random;

/**
 * Stand-in for the particle library the rate-app screen uses: gives each particle a starting
 * angle, in degrees, between min and max.
 */
public class RotationInitializer implements ParticleInitializer {
    private final int minAngle;
    private final int maxAngle;

    public RotationInitializer(int minAngle, int maxAngle) {
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        particle.rotation = minAngle + random.nextInt(Math.max(1, maxAngle - minAngle + 1));
    }
}
