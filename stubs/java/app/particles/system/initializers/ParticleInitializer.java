package app.particles.system.initializers;

import app.particles.system.Particle;

import java.util.Random;

/**
 * Stand-in for the particle library the rate-app screen uses: sets one property of a newly
 * emitted particle.
 */
public interface ParticleInitializer {
    void initParticle(Particle particle, Random random);
}
