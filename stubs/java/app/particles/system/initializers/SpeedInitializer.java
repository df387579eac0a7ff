package app.particles.system.initializers;

import app.particles.system.Particle;

import java.util.Random;

/**
 * Stand-in for the particle library the rate-app screen uses: gives each particle a turning
 * speed, in degrees per second, between min and max.
 */
public class SpeedInitializer implements ParticleInitializer {
    private final float minSpeed;
    private final float maxSpeed;

    public SpeedInitializer(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        particle.rotationSpeed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
    }
}
