/*
 * Emission is driven by drawing. Each onDraw of the overlay view calls step with the wall-clock
 * time, which ages, moves and fades the particles and drops those past timeToLive. step then adds
 * whole particles from a fractional per-second count, capped at maxParticles. emit adds nothing
 * when the activity has no view with parentViewId. The first frame after emit moves nothing,
 * because the frame clock restarts at 0.
 */
package app.particles.system;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.content.ContextCompat;

import app.particles.system.initializers.ParticleInitializer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Stand-in for the particle library the rate-app screen uses (not served on Maven Central). It
 * emits copies of one drawable from a point on an emitter view, inside the view group with the
 * given id: each particle gets a speed in a range of directions, the initializers' scale and
 * rotation, lives timeToLive milliseconds and fades out over its last fadeOut milliseconds. The
 * particles are drawn by an overlay view added to that group, one frame at a time.
 */
public class ParticleEmitter {

    public final List<ParticleInitializer> initializers = new ArrayList<>();

    private final Activity activity;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final int parentViewId;
    private final Random random = new Random();
    private final List<Particle> particles = new ArrayList<>();

    private float minSpeed;
    private float maxSpeed;
    private int minAngle;
    private int maxAngle;
    private long fadeOutMillis;
    private Interpolator fadeOutInterpolator = new LinearInterpolator();

    private float emitX;
    private float emitY;
    private int particlesPerSecond;
    private float pendingParticles;
    private long lastFrameMillis;
    private ParticleField field;

    public ParticleEmitter(Activity activity, int maxParticles, int drawableRes, long timeToLive,
                           int parentViewId) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawable = ContextCompat.getDrawable(activity, drawableRes);
        this.timeToLive = timeToLive;
        this.parentViewId = parentViewId;
    }

    /** Speeds in pixels per millisecond, angles in degrees (0 = right, 90 = down). */
    public void setSpeedModuleAndAngleRange(float minSpeed, float maxSpeed, int minAngle, int maxAngle) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
    }

    public void setFadeOut(long millis, Interpolator interpolator) {
        this.fadeOutMillis = millis;
        this.fadeOutInterpolator = interpolator;
    }

    /** Starts emitting particlesPerSecond particles from the gravity point of the emitter view. */
    public void emit(View emitter, int gravity, int particlesPerSecond) {
        this.particlesPerSecond = particlesPerSecond;
        updateEmitPoint(emitter, gravity);
        if (field == null) {
            ViewGroup parent = activity.findViewById(parentViewId);
            if (parent == null) {
                return;
            }
            field = new ParticleField(activity);
            parent.addView(field, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        lastFrameMillis = 0;
        field.postInvalidateOnAnimation();
    }

    /** Moves the point new particles start from to the gravity point of the emitter view. */
    public void updateEmitPoint(View emitter, int gravity) {
        View parent = activity.findViewById(parentViewId);
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        if (parent != null) {
            parent.getLocationInWindow(parentLocation);
        }
        float x = emitterLocation[0] - parentLocation[0];
        float y = emitterLocation[1] - parentLocation[1];
        int horizontal = gravity & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x += emitter.getWidth() / 2f;
        } else if (horizontal == Gravity.RIGHT || horizontal == Gravity.END) {
            x += emitter.getWidth();
        }
        if (vertical == Gravity.CENTER_VERTICAL) {
            y += emitter.getHeight() / 2f;
        } else if (vertical == Gravity.BOTTOM) {
            y += emitter.getHeight();
        }
        emitX = x;
        emitY = y;
    }

    private void step(long nowMillis) {
        long elapsed = lastFrameMillis == 0 ? 0 : nowMillis - lastFrameMillis;
        lastFrameMillis = nowMillis;

        for (Iterator<Particle> it = particles.iterator(); it.hasNext(); ) {
            Particle p = it.next();
            p.age += elapsed;
            if (p.age >= timeToLive) {
                it.remove();
                continue;
            }
            p.x += p.speedX * elapsed;
            p.y += p.speedY * elapsed;
            p.rotation += p.rotationSpeed * elapsed / 1000f;
            long left = timeToLive - p.age;
            p.alpha = fadeOutMillis > 0 && left < fadeOutMillis
                    ? 1f - fadeOutInterpolator.getInterpolation(1f - (float) left / fadeOutMillis)
                    : 1f;
        }

        pendingParticles += particlesPerSecond * elapsed / 1000f;
        while (pendingParticles >= 1f && particles.size() < maxParticles) {
            pendingParticles -= 1f;
            particles.add(newParticle());
        }
        if (particles.size() >= maxParticles) {
            pendingParticles = 0f;
        }
    }

    private Particle newParticle() {
        Particle p = new Particle();
        p.x = emitX;
        p.y = emitY;
        float speed = minSpeed + random.nextFloat() * (maxSpeed - minSpeed);
        double angle = Math.toRadians(minAngle + random.nextFloat() * (maxAngle - minAngle));
        p.speedX = (float) (speed * Math.cos(angle));
        p.speedY = (float) (speed * Math.sin(angle));
        for (ParticleInitializer initializer : initializers) {
            initializer.initParticle(p, random);
        }
        return p;
    }

    /** Draws the live particles and asks for the next frame while any are out or emitting. */
    private class ParticleField extends View {
        ParticleField(Context context) {
            super(context);
            setWillNotDraw(false);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            step(System.currentTimeMillis());
            if (drawable != null) {
                int w = drawable.getIntrinsicWidth();
                int h = drawable.getIntrinsicHeight();
                for (Particle p : particles) {
                    canvas.save();
                    canvas.translate(p.x, p.y);
                    canvas.rotate(p.rotation);
                    canvas.scale(p.scale, p.scale);
                    drawable.setBounds(-w / 2, -h / 2, w - w / 2, h - h / 2);
                    drawable.setAlpha((int) (255 * p.alpha));
                    drawable.draw(canvas);
                    canvas.restore();
                }
            }
            if (!particles.isEmpty() || particlesPerSecond > 0) {
                postInvalidateOnAnimation();
            }
        }
    }
}
