/*
 * Immutable settings read by CartoonEngine.setFilter, which rounds intensity and uses at least two
 * levels.
 */
package app.effects;

/**
 * Settings of one cartoon run: edges whose gradient is above smoothness turn black, and each
 * colour channel keeps intensity levels.
 */
public class EffectParams {
    public final float smoothness;
    public final float intensity;

    public EffectParams(float smoothness, float intensity) {
        this.smoothness = smoothness;
        this.intensity = intensity;
    }
}
