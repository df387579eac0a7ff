package app.particles.system.initializers;

import app.particles.system.Particle;

import java.util.Random;

/**
 * Stand-in for the particle library the rate-app screen uses: gives each particle a scale picked
 * evenly between min and max.
 */
public class ScaleInitializer implements ParticleInitializer {
    private final float minScale;
    private final float maxScale;

    public ScaleInitializer(float minScale, float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }

    @Override
    public void initParticle(Particle particle, Random random) {
        particle.scale = minScale + random.nextFloat() * (maxScale - minScale);
    }
}
